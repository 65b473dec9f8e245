/*
 * Holds a message with a host string and an int port, filled by the private stream constructor
 * behind PARSER or assembled through the nested EndpointBuilder. parseFrom and the builder's
 * mergeFromInput both go through PARSER. The builder's mergeFrom copies only a non-empty host and
 * a non-zero port, and f copies the builder's values into a new Endpoint. hashCode caches its
 * result in a_5, and getHost writes its converted String back into host.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

public final class Endpoint extends a.e.e.p implements a.e.e.e0 {

	/**
	 * Reads tags until tag 0, or until y returns false for a tag no case matches. host starts as
	 * the empty string, so a stream without field 1 reads back empty, and port keeps its int
	 * default 0. A null extensionRegistry throws before any input is read.
	 */
	private Endpoint(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
		host = "";
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		u0.b_2 builder =
				u0.e();
		boolean done = false;
		try {
			while (!done) {
				try {
					// The field number sits above the low three bits of the tag: 10 >> 3 is 1 for
					// host and 16 >> 3 is 2 for port, the same 2 mixed into hashCode. Case order
					// does not affect matching, so default only takes tags other than 0, 10 and
					// 16.
					int tag = input.l();
					switch (tag) {
						case 0:
							done = true;
							break;
						default:
							if (!y(input, builder, extensionRegistry, tag)) {
								done = true;
							}
							break;
						case 10:
							host = input.k();
							break;
						case 16:
							port = input.j();
							break;
					}
				} catch (a.e.e.s e) {
					// Attaching this to e.a lets mergeFromInput recover the fields read before the
					// failure.
					e.a = this;
					throw e;
				} catch (IOException e) {
					// Other I/O failures are wrapped so callers see one exception type, with the
					// partial message attached the same way.
					a.e.e.s wrapped = new a.e.e.s(e);
					wrapped.a = this;
					throw wrapped;
				}
			}
		} finally {
			// Runs on failure too, so b_4 is set even on the partial message handed out through
			// e.a.
			b_4 = builder.d_5();
		}
	}

	@Override
	public int hashCode() {
		// 0 doubles as not yet computed, so a hash that comes out as 0 is recomputed on every
		// call.
		if (a_5 != 0) {
			return a_5;
		}
		// seeded from the descriptor, then each field number and value is mixed in
		int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor1, 779, 37, 1, 53);
		// With an empty host (String hash 0) and port 0, this reduces to ((seed * 37 + 2) * 53) *
		// 29, wrapping on int overflow.
		hash = (((getHost().hashCode() + hash) * 37 + 2) * 53 + port) * 29;
		// b_4 is mixed in last, matching its place in equals.
		hash = b_4.hashCode() + hash;
		a_5 = hash;
		return hash;
	}

	@Override
	public j0<Endpoint> n() {
		return PARSER;
	}

	@Override
	public a.e.e.b0 i() {
		return defaultInstance;
	}

	@Override
	public a.e.e.b0.a_2 l() {
		// Returns an empty builder, because a() on the default instance skips the merge.
		return defaultInstance.a();
	}

	private Endpoint(a.e.e.p.a_2 builder) {
		super(builder);
	}
	public Endpoint() {
		host = "";
	}

	/**
	 * Delegates to PARSER's d; PARSER's own a method is what runs the stream constructor.
	 */
	public static Endpoint parseFrom(byte[] data) throws a.e.e.s {
		return PARSER.d(data);
	}

	public volatile Object host;
	/**
	 * When host holds a g_2 rather than a String, it is converted once with n() and the result is
	 * written back to the volatile field, so later calls return directly. Any other type in host
	 * fails the cast.
	 */
	public String getHost() {
		Object ref = host;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs =
					(a.e.e.g_2) ref;
			String s = bs.n();
			host = s;
			return s;
		}
	}

	public int port;

	/**
	 * Only -1 and 1 are ever stored here, so isInitialized always returns true.
	 */
	public byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) return true;
		if (isInitialized == 0) return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final u0 j() {
		return b_4;
	}

	@Override
	public a.e.e.p.e_2 u() {
		// Registers Endpoint and EndpointBuilder on the shared type1 table on every call before
		// returning it, as the builder's F also does.
		a.e.e.p.e_2 table = DescriptorTable.type1;
		table.a(Endpoint.class, EndpointBuilder.class);
		return table;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Endpoint)) {
			// Anything that is not an Endpoint, null included, is left to super.equals.
			return super.equals(obj);
		}
		Endpoint other = (Endpoint) obj;

		boolean result = true;
		// Compared through getHost, so a raw host on one side and its String on the other match
		// when the text is the same.
		result = result && getHost()
				.equals(other.getHost());
		result = result && (port
				== other.port);
		result = result && b_4.equals(other.b_4);
		return result;
	}

	@Override
	public EndpointBuilder a() {
		// Any other instance yields a builder already filled by mergeFrom.
		return this == defaultInstance
				? new EndpointBuilder() : new EndpointBuilder().mergeFrom(this);
	}

	public static final class EndpointBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
		public EndpointBuilder() {
			super(null);
			Endpoint.maybeForceBuilderInitialization();
		}
		@Override
		public a.e.e.p.e_2
		F() {
			a.e.e.p.e_2 table = DescriptorTable.type1;
			table.a(
					Endpoint.class,
					EndpointBuilder.class);
			return table;
		}
		/**
		 * A_2 and g end in F().b(field).b, while M_2 and b end in .e on the same accessor.
		 */
		@Override
		public a.e.e.p.a_2 A_2(
				a.e.e.j.g_2 field,
				Object value) {
			F().b(field).b(this, value);
			return this;
		}
		@Override
		public a.e.e.b0.a_2 C(a.e.e.b0 other) {
			if (other instanceof Endpoint) {
				mergeFrom((Endpoint) other);
			} else {
				super.u_2(other);
			}
			return this;
		}
		@Override
		public a.e.e.p.a_2 I_2(u0 unknownFields) {
			return (EndpointBuilder) super.I_2(unknownFields);
		}
		@Override
		public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
			F().b(field).e(this, value);
			return this;
		}
		@Override
		public a.e.e.p.a_2 N_2(
				u0 unknownFields) {
			// N_2 and f0 assign c directly and then call K, while I_2 and x go through super.I_2.
			this.c = unknownFields;
			K();
			return this;
		}
		@Override
		public a.e.e.a_2.a_3 x(u0 unknownFields) {
			return (EndpointBuilder) super.I_2(unknownFields);
		}
		@Override
		public a.e.e.j.b_2
		h() {
			return DescriptorTable.descriptor1;
		}
		@Override
		public a.e.e.b0 i() {
			return Endpoint.defaultInstance;
		}
		@Override
		public a.e.e.c0 d_5() {
			// Both d_5 and d build through f and then check isInitialized; that check always
			// passes for Endpoint, so neither throws here.
			Endpoint result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}
		@Override
		public a.e.e.b0 d() {
			Endpoint result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}
		@Override
		public Endpoint f() {
			// No initialization check happens here. host is copied as the stored Object, so an
			// unconverted value stays that way until getHost runs on the result.
			Endpoint result =
					new Endpoint(this);
			result.host = host;
			result.port = port;
			J();
			return result;
		}
		@Override
		public EndpointBuilder clone() {
			return (EndpointBuilder) super.clone();
		}
		@Override
		public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
			if (other instanceof Endpoint) {
				return mergeFrom((Endpoint) other);
			} else {
				super.u_2(other);
				return this;
			}
		}

		public EndpointBuilder mergeFrom(Endpoint other) {
			// Merging the default instance changes nothing, b_4 included.
			if (other == Endpoint.defaultInstance) {
				return this;
			}
			// Only non-default values are copied. A builder holding port 8080 merged with an
			// Endpoint whose port is 0 keeps 8080, so a merge can never reset a field to its
			// default.
			if (!other.getHost()
					.isEmpty()) {
				host = other.host;
				K();
			}
			if (other.port
					!= 0) {
				port = other.port;
				K();
			}
			replaceUnknownFields(other.b_4);
			K();
			return this;
		}

		public final EndpointBuilder replaceUnknownFields(u0 unknownFields) {
			return (EndpointBuilder) super.I_2(unknownFields);
		}

		@Override
		public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
			F().b(field).e(this, value);
			return this;
		}
		@Override
		public a.e.e.b0.a_2 f0(u0 unknownFields) {
			this.c = unknownFields;
			K();
			return this;
		}
		@Override
		public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
			F().b(field).b(this, value);
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		public EndpointBuilder mergeFromInput(
				a.e.e.h input,
				a.e.e.n extensionRegistry)
				throws IOException {
			Endpoint parsedMessage = null;
			// If parsing fails, the constructor has already put the partial Endpoint in e.a. It is
			// recovered here, the finally block merges it, and only then does the exception from
			// e.g() leave, so a host read before the failure still lands in the builder.
			try {
				parsedMessage =
						PARSER.a(input, extensionRegistry);
			} catch (a.e.e.s e) {
				parsedMessage =
						(Endpoint) e.a;
				throw e.g();
			} finally {
				if (parsedMessage != null) {
					mergeFrom(parsedMessage);
				}
			}
			return this;
		}
		@Override
		public a.e.e.b_2.a_2 r(
				a.e.e.h input,
				a.e.e.n extensionRegistry)
				throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}
		@Override
		public a.e.e.a_2.a_3 s_3() {
			return clone();
		}
		@Override
		public a.e.e.a_2.a_3 t_3(
				a.e.e.h input,
				a.e.e.n extensionRegistry)
				throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}
		@Override
		public a.e.e.c0.a_2 z(
				a.e.e.h input,
				a.e.e.n extensionRegistry)
				throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}
		/**
		 * Same defaults as a new Endpoint: empty host and port 0.
		 */
		public Object host = "";
		public int port;

	}

	public static boolean maybeForceBuilderInitialization() {
		return false;
	}


	/**
	 * Built with the public constructor, so host is empty and port is 0; mergeFrom and a() compare
	 * against this exact reference.
	 */
	public static final Endpoint defaultInstance = new Endpoint();



	/**
	 * Each call to a runs the private stream constructor over the given input.
	 */
	public static final j0<Endpoint> PARSER = new a.e.e.c_2<Endpoint>() {

		@Override
		public Endpoint a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
			return new Endpoint(input, extensionRegistry);
		}

	};



}
