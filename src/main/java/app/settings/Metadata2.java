/*
 * Holds a message of four strings, name, type, format and value, parsed from a tag-driven stream
 * by the private constructor behind PARSER or assembled in the nested MetadataBuilder. Each string
 * field is a volatile Object that its getter converts to a String on first read and caches. The
 * builder's mergeFrom copies only non-empty strings, f copies all four into a new Metadata2, and
 * mergeFromInput merges even a partly parsed message before rethrowing. hashCode and equals read
 * through the getters and include b_4.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

public final class Metadata2 extends a.e.e.p implements a.e.e.e0 {

	/**
	 * All four fields start as the empty string, so absent fields read back empty. A null
	 * extensionRegistry throws before anything is read.
	 */
	private Metadata2(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
		name = "";
		type = "";
		format = "";
		value = "";
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		u0.b_2 builder =
				u0.e();
		boolean done = false;
		try {
			while (!done) {
				try {
					// Tag >> 3 gives the field number: 10, 18, 26 and 34 map to 1 through 4 for
					// name, type, format and value, and 2, 3 and 4 are the numbers mixed into
					// hashCode. A repeated tag overwrites, so its last occurrence wins.
					int tag = input.l();
					switch (tag) {
						case 0:
							done = true;
							break;
						default:
							// Unmatched tags go to y, and a false return ends the loop just as tag
							// 0 does.
							if (!y(input, builder, extensionRegistry, tag)) {
								done = true;
							}
							break;
						case 10:
							name = input.k();
							break;
						case 18:
							type = input.k();
							break;
						case 26:
							format = input.k();
							break;
						case 34:
							value = input.k();
							break;
					}
				} catch (a.e.e.s e) {
					// Stores the partial message in e.a so mergeFromInput can read it back.
					e.a = this;
					throw e;
				} catch (IOException e) {
					a.e.e.s wrapped = new a.e.e.s(e);
					wrapped.a = this;
					throw wrapped;
				}
			}
		} finally {
			// Runs even when parsing throws, so the partial message in e.a has b_4 set.
			b_4 = builder.d_5();
		}
	}

	@Override
	public int hashCode() {
		// 0 doubles as not yet computed, so a hash that is itself 0 is recomputed each call.
		if (a_5 != 0) {
			return a_5;
		}
		// seeded from the descriptor, then each field number and value is mixed in
		int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor2, 779, 37, 1, 53);
		// Each step adds one field's String hash and then the next field's number: 2 after name, 3
		// after type, 4 after format, while value ends with * 29. With every field empty each
		// String hash is 0, so only the seed and the numbers 2, 3 and 4 shape the result.
		hash = ((getName().hashCode() + hash) * 37 + 2) * 53;
		hash = ((getType().hashCode() + hash) * 37 + 3) * 53;
		hash = ((getFormat().hashCode() + hash) * 37 + 4) * 53;
		hash = (getValue().hashCode() + hash) * 29;
		// b_4 comes last, matching its place in equals.
		hash = b_4.hashCode() + hash;
		a_5 = hash;
		return hash;
	}

	@Override
	public j0<Metadata2> n() {
		return PARSER;
	}

	@Override
	public a.e.e.b0 i() {
		return defaultInstance;
	}

	@Override
	public a.e.e.b0.a_2 l() {
		// Returns an empty builder, because a() on the default instance does not merge.
		return defaultInstance.a();
	}

	private Metadata2(a.e.e.p.a_2 builder) {
		super(builder);
	}
	public Metadata2() {
		name = "";
		type = "";
		format = "";
		value = "";
	}

	public volatile Object name;
	/**
	 * A g_2 stored in name is converted once with n() and the String is written back, so later
	 * reads skip the conversion. getType, getFormat and getValue repeat these steps for their own
	 * fields.
	 */
	public String getName() {
		Object ref = name;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs =
					(a.e.e.g_2) ref;
			String s = bs.n();
			name = s;
			return s;
		}
	}

	public volatile Object type;
	public String getType() {
		Object ref = type;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs =
					(a.e.e.g_2) ref;
			String s = bs.n();
			type = s;
			return s;
		}
	}

	public volatile Object format;
	public String getFormat() {
		Object ref = format;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs =
					(a.e.e.g_2) ref;
			String s = bs.n();
			format = s;
			return s;
		}
	}

	public volatile Object value;
	public String getValue() {
		Object ref = value;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs =
					(a.e.e.g_2) ref;
			String s = bs.n();
			value = s;
			return s;
		}
	}

	/**
	 * Only -1 and 1 are ever stored, so every call returns true.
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
		// Registers Metadata2 and MetadataBuilder on the shared type2 table each time before
		// returning it, as the builder's F also does.
		a.e.e.p.e_2 table = DescriptorTable.type2;
		table.a(Metadata2.class, MetadataBuilder.class);
		return table;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof Metadata2)) {
			// Non-Metadata2 arguments, null included, are left to super.equals.
			return super.equals(obj);
		}
		Metadata2 other = (Metadata2) obj;

		boolean result = true;
		// Compared through the getters, so a raw field equals its converted String; the && chain
		// skips the remaining comparisons after the first mismatch.
		result = result && getName()
				.equals(other.getName());
		result = result && getType()
				.equals(other.getType());
		result = result && getFormat()
				.equals(other.getFormat());
		result = result && getValue()
				.equals(other.getValue());
		result = result && b_4.equals(other.b_4);
		return result;
	}

	@Override
	public MetadataBuilder a() {
		// Any other instance gets a builder pre-filled by mergeFrom.
		return this == defaultInstance
				? new MetadataBuilder() : new MetadataBuilder().mergeFrom(this);
	}

	public static final class MetadataBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
		public MetadataBuilder() {
			super(null);
			Metadata2.maybeForceBuilderInitialization();
		}
		@Override
		public a.e.e.p.e_2
		F() {
			a.e.e.p.e_2 table = DescriptorTable.type2;
			table.a(
					Metadata2.class,
					MetadataBuilder.class);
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
			if (other instanceof Metadata2) {
				mergeFrom((Metadata2) other);
			} else {
				super.u_2(other);
			}
			return this;
		}
		@Override
		public a.e.e.p.a_2 I_2(u0 unknownFields) {
			return (MetadataBuilder) super.I_2(unknownFields);
		}
		@Override
		public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
			F().b(field).e(this, value);
			return this;
		}
		@Override
		public a.e.e.p.a_2 N_2(
				u0 unknownFields) {
			// N_2 and f0 set c directly and call K, unlike I_2 and x, which go through super.I_2.
			this.c = unknownFields;
			K();
			return this;
		}
		@Override
		public a.e.e.a_2.a_3 x(u0 unknownFields) {
			return (MetadataBuilder) super.I_2(unknownFields);
		}
		@Override
		public a.e.e.j.b_2
		h() {
			return DescriptorTable.descriptor2;
		}
		@Override
		public a.e.e.b0 i() {
			return Metadata2.defaultInstance;
		}
		@Override
		public a.e.e.c0 d_5() {
			// Built through f and then checked; isInitialized on Metadata2 always returns true, so
			// neither d_5 nor d throws here.
			Metadata2 result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}
		@Override
		public a.e.e.b0 d() {
			Metadata2 result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}
		@Override
		public Metadata2 f() {
			// No initialization check happens here. Each field is copied as the stored Object, so
			// an unconverted value is converted later by the result's getter.
			Metadata2 result =
					new Metadata2(this);
			result.name = name;
			result.type = type;
			result.format = format;
			result.value = value;
			J();
			return result;
		}
		@Override
		public MetadataBuilder clone() {
			return (MetadataBuilder) super.clone();
		}
		@Override
		public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
			if (other instanceof Metadata2) {
				return mergeFrom((Metadata2) other);
			} else {
				super.u_2(other);
				return this;
			}
		}

		public MetadataBuilder mergeFrom(Metadata2 other) {
			// Merging the default instance returns at once and leaves b_4 untouched too.
			if (other == Metadata2.defaultInstance) {
				return this;
			}
			// Only non-empty strings are copied. Merging a Metadata2 whose name is a and whose
			// value is empty into a builder whose value is x sets name to a and keeps value x.
			if (!other.getName()
					.isEmpty()) {
				name = other.name;
				K();
			}
			if (!other.getType()
					.isEmpty()) {
				type = other.type;
				K();
			}
			if (!other.getFormat()
					.isEmpty()) {
				format = other.format;
				K();
			}
			if (!other.getValue()
					.isEmpty()) {
				value = other.value;
				K();
			}
			// other's b_4 goes to super.I_2 through replaceUnknownFields after all four field
			// checks.
			replaceUnknownFields(other.b_4);
			K();
			return this;
		}

		public final MetadataBuilder replaceUnknownFields(u0 unknownFields) {
			return (MetadataBuilder) super.I_2(unknownFields);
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

		public MetadataBuilder mergeFromInput(
				a.e.e.h input,
				a.e.e.n extensionRegistry)
				throws IOException {
			Metadata2 parsedMessage = null;
			// On a parse failure the private constructor has put the partial Metadata2 in e.a. It
			// is recovered here, the finally block merges whatever fields were read before the
			// failure, and only then does the exception from e.g() leave. On success the full
			// message is merged the same way.
			try {
				parsedMessage =
						PARSER.a(input, extensionRegistry);
			} catch (a.e.e.s e) {
				parsedMessage =
						(Metadata2) e.a;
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
		 * Each starts as the empty string, matching a new Metadata2.
		 */
		public Object name = "";
		public Object type = "";
		public Object format = "";
		public Object value = "";

	}

	public static boolean maybeForceBuilderInitialization() {
		return false;
	}


	/**
	 * Made with the public constructor, so all four fields are empty; mergeFrom and a() test for
	 * this exact reference.
	 */
	public static final Metadata2 defaultInstance = new Metadata2();



	/**
	 * Each call to a runs the private stream constructor on the given input and returns a new
	 * Metadata2.
	 */
	public static final j0<Metadata2> PARSER = new a.e.e.c_2<Metadata2>() {

		@Override
		public Metadata2 a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
			return new Metadata2(input, extensionRegistry);
		}

	};



}
