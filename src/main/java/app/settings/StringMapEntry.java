/*
 * Defines an immutable message holding a key string, a string-to-string attribute map, a value
 * string and a list of nested entries of the same type, together with its mutable Builder. Data
 * enters either through PARSER, which runs the private stream constructor tag by tag, or through
 * Builder merges, and leaves through the Builder's f(), which hands the builder's map and list to
 * a new message. After a build, the builder and the message share that map and list, and flags
 * force the builder to copy them before its next mutation. Key and value are held as Object so a
 * non-String form can be converted once and cached on first read.
 */
package app.settings;

import a.e.e.b0;
import a.e.e.c0;
import a.e.e.e0;
import a.e.e.h;
import a.e.e.j;
import a.e.e.j0;
import a.e.e.k0;
import a.e.e.n;
import a.e.e.p;
import a.e.e.s;
import a.e.e.u0;
import a.e.e.x;
import a.e.e.y0;
import a.e.e.z;
import app.common.HashMixer;
import util.text.Strings.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a key, a string attribute map, a value and nested child entries.
 */
public final class StringMapEntry extends p implements e0 {
	/**
	 * Used only by Builder.f(), which fills every field itself after this call.
	 */
	private StringMapEntry(p.a_2 builder) {
		super(builder);
	}
	/**
	 * Backs DEFAULT_INSTANCE: empty key and value, the shared empty list, and no attribute map,
	 * which internalGetAttributes treats as empty.
	 */
	public StringMapEntry() {
		key = "";
		value = "";
		items = Collections.emptyList();
	}

	// Reads fields until the end of the input; unrecognised tags go to the unknown field set.
	private StringMapEntry(
			h input,
			n extensionRegistry)
			throws s {
		key = "";
		value = "";
		items = Collections.emptyList();
		// Rejects a null registry before any input is consumed.
		if (extensionRegistry == null) {
			throw new NullPointerException();
		}
		u0.b_2 unknownFieldsBuilder = u0.e();
		// Bit 1 records that the attribute map has been created and bit 2 that the item list has
		// been created, so repeated tags reuse the same container.
		int mutableBits = 0;
		boolean done = false;
		try {
			while (!done) {
				// A tag of 0 ends the loop; the other cases are field number shifted left by three
				// with a low type of 2, so 34 = (4 << 3) | 2 is field 4.
				int tag = input.l();
				switch (tag) {
				case 0:
					done = true;
					break;
				case 10:
					key = input.k();
					break;
				case 18: {
					// The first attribute tag replaces the null map with a fresh mutable one built
					// from the defaults, and later tags add to that same map.
					if ((mutableBits & 0x00000001) == 0) {
						attributes = z.k(
								Defaults.DEFAULT_ATTRIBUTES);
						mutableBits |= 0x00000001;
					}
					x<String, String> attributesEntry = input.h(
							Defaults.DEFAULT_ATTRIBUTES.d.f, extensionRegistry);
					attributes.i().put(
							attributesEntry.b_4, attributesEntry.c);
					break;
				}
				case 26:
					value = input.k();
					break;
				case 34:
					if ((mutableBits & 0x00000002) == 0) {
						items = new ArrayList<StringMapEntry>();
						mutableBits |= 0x00000002;
					}
					// Nested entries are parsed recursively with the same PARSER.
					items.add(input.h(PARSER, extensionRegistry));
					break;
				default:
					// When y returns false, parsing stops early, as with a zero tag.
					if (!y(input, unknownFieldsBuilder, extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
			}
		} catch (s e) {
			// The partly filled message is attached to the exception, so mergeFromInput can still
			// merge whatever was read before the failure.
			e.a = this;
			throw e;
		} catch (IOException e) {
			s wrapped = new s(e);
			wrapped.a = this;
			throw wrapped;
		} finally {
			// Runs on success and on failure alike, so even a partial message ends up with a
			// read-only item list and its unknown fields set.
			if ((mutableBits & 0x00000002) != 0) {
				// Only a list created during parsing is wrapped; otherwise the shared empty list
				// stays as it is.
				items = Collections.unmodifiableList(items);
			}
			this.b_4 = unknownFieldsBuilder.d_5();
		}
	}

	@Override
	public final u0 j() {
		return b_4;
	}

	@Override
	public p.e_2 u() {
		p.e_2 accessorTable = DescriptorTable.type6;
		accessorTable.a(StringMapEntry.class, StringMapEntry.Builder.class);
		return accessorTable;
	}

	/**
	 * Holds either a String or the other stored form; volatile, so the String cached by getKey is
	 * visible to other threads.
	 */
	public volatile Object key;
	/**
	 * Returns the key, converting a stored byte string to a String on first access.
	 */
	public String getKey() {
		Object ref = key;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs = (a.e.e.g_2) ref;
			String s = bs.n();
			key = s;
			return s;
		}
	}
	public static final class Defaults {
		/**
		 * Template entry with an empty key and an empty value, used to create attribute maps and
		 * to parse each attribute pair.
		 */
		public static final x<
				String, String> DEFAULT_ATTRIBUTES =
				x.t(
				DescriptorTable.nestedDescriptor6, y0.b_2.l,
				"", y0.b_2.l,
				"");
	}
	public z<
			String, String> attributes;
	/**
	 * Never returns null: with no parsed or built map, it returns an empty map made from the
	 * defaults.
	 */
	public final z<String, String>
	internalGetAttributes() {
		if (attributes == null) {
			return z.e(
					Defaults.DEFAULT_ATTRIBUTES);
		}
		return attributes;
	}

	@SuppressWarnings({"rawtypes"})
	@Override
	public z v(
			int number) {
		// Number 2 is the only map field; any other number throws.
		if (number != 2) {
			int seed;
			throw new RuntimeException(StringDecoder.decode(4, 5,
					(seed = StringDecoder.seed()) * 4 % seed != 0
					? StringDecoder.decode(54, 116, "TL:n5<bn")
					: "\u001c4)eegw8pcw,w\u007f~,!j!!4<&:wr") + number);
		}
		return internalGetAttributes();
	}

	public volatile Object value;
	/**
	 * Returns the value, converting a stored byte string to a String on first access.
	 */
	public String getValue() {
		Object ref = value;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			a.e.e.g_2 bs = (a.e.e.g_2) ref;
			String s = bs.n();
			value = s;
			return s;
		}
	}

	@SuppressWarnings("serial")
	public List<StringMapEntry> items;

	public static boolean alwaysUseFieldBuilders() {
		return false;
	}

	/**
	 * -1 means not yet computed, 1 true and 0 false; since nothing is checked, the first call
	 * stores 1.
	 */
	public byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof StringMapEntry)) {
			// Objects that are not StringMapEntry are left to the superclass comparison.
			return super.equals(obj);
		}
		StringMapEntry other = (StringMapEntry) obj;

		if (!getKey().equals(other.getKey()))
			return false;
		if (!internalGetAttributes().equals(
				other.internalGetAttributes()))
			return false;
		if (!getValue().equals(other.getValue()))
			return false;
		if (!items
				.equals(other.items))
			return false;
		// Unknown fields take part in equality, so two entries with the same known fields can
		// still differ.
		if (!b_4.equals(other.b_4))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// A cached value of 0 means not yet computed; a hash that really is 0 is recomputed on
		// every call.
		if (a_5 != 0) {
			return a_5;
		}
		int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor6, 779, 37, 1, 53) + getKey().hashCode();
		// Attributes (field 2) and items (field 4) are mixed in only when non-empty, while key and
		// value always are.
		if (!internalGetAttributes().g().isEmpty()) {
			hash = HashMixer.mixField(hash, 37, 2, 53);
			hash = hash + internalGetAttributes().hashCode();
		}
		hash = HashMixer.mixField(hash, 37, 3, 53) + getValue().hashCode();
		if (items.size() > 0) {
			hash = HashMixer.mixField(hash, 37, 4, 53);
			hash = hash + items.hashCode();
		}
		hash = (29 * hash) + b_4.hashCode();
		a_5 = hash;
		return hash;
	}

	@Override
	public Builder a() {
		// The default instance yields an empty builder; any other instance yields a builder
		// pre-filled through mergeFrom.
		return this == DEFAULT_INSTANCE
				? new Builder() : new Builder().mergeFrom(this);
	}

	@Override
	public b0.a_2 l() {
		return DEFAULT_INSTANCE.a();
	}

	public static final class Builder extends
			p.a_2 implements e0 {

		@SuppressWarnings({"rawtypes"})
		@Override
		public z G(
				int number) {
			// Read-only access: returns the builder's map, or an empty map made from the defaults
			// without creating one.
			if (number != 2) {
				int seed;
				throw new RuntimeException(StringDecoder.decode(4, 120,
						(seed = StringDecoder.seed()) * 5 % seed != 0
						? StringDecoder.decodeShifted("h##o$h=}&&`lu$;d:y*47h*(?ge,g:|`#44z", 102, 114)
						: "\u001c#3<9$!=xlu=sd`11m+(8/ o/-") + number);
			}
			z<String, String> current = this.attributes;
			return current == null ? z.e(Defaults.DEFAULT_ATTRIBUTES) : current;
		}

		@SuppressWarnings({"rawtypes"})
		@Override
		public z H(
				int number) {
			switch (number) {
			  case 2:
				// Mutable access goes through internalGetMutableAttributes, which may copy the map
				// first.
				return internalGetMutableAttributes();
			  default:
				int altSeed;
				throw new RuntimeException(StringDecoder.unscramble(5,
						(altSeed = StringDecoder.altSeed()) * 5 % altSeed != 0
						? StringDecoder.unscrambleShifted("\u0016zg|\"&-r\u0011{ndk3b>'f\"gqr1;,u.", 52, 112)
						: "Eit<4:*i)>*u6\"#-x7|xea{k./") + number);
			}
		}

		@Override
		public p.e_2 F() {
			p.e_2 accessorTable = DescriptorTable.type6;
			accessorTable.a(StringMapEntry.class, StringMapEntry.Builder.class);
			return accessorTable;
		}

		public Builder() {
			super(null);
			// The call returns false and has no effect on the builder.
			StringMapEntry.alwaysUseFieldBuilders();
		}

		@Override
		public j.b_2
		h() {
			return DescriptorTable.descriptor6;
		}

		@Override
		public b0 i() {
			return StringMapEntry.DEFAULT_INSTANCE;
		}

		@Override
		public b0 d() {
			// The built message is checked with isInitialized, which always returns true here, so
			// d() never throws in practice.
			StringMapEntry result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}

		@Override
		public c0 d_5() {
			StringMapEntry result = f();
			if (!result.isInitialized()) {
				throw a.e.e.a_2.a_3.y(result);
			}
			return result;
		}

		@Override
		public StringMapEntry
				f() {
			// Fills the message without any initialization check; d() and d_5() add that check.
			StringMapEntry result = new StringMapEntry(this);
			result.key = key;
			z<String, String> builtAttributes = this.attributes;
			if (builtAttributes == null) {
				builtAttributes = z.e(Defaults.DEFAULT_ATTRIBUTES);
			}
			result.attributes = builtAttributes;
			// The map is now shared with the result; clearing this flag makes
			// internalGetMutableAttributes copy it before the builder changes it again.
			builtAttributes.a_5 = false;
			result.value = value;
			if (itemsBuilder == null) {
				// Bit 2 means the builder owns a mutable list; it is frozen and the bit cleared,
				// so a later merge copies it instead of changing the built message.
				if (((bitField0 & 0x00000002) != 0)) {
					items = Collections.unmodifiableList(items);
					bitField0 = (bitField0 & ~0x00000002);
				}
				result.items = items;
			} else {
				result.items = itemsBuilder.d();
			}
			J();
			return result;
		}

		public int bitField0;

		@Override
		public Builder
				clone() {
			return (Builder) super.clone();
		}

		@Override
		public a.e.e.a_2.a_3 s_3() {
			return clone();
		}

		@Override
		public b0.a_2 C(
				b0 other) {
			if (other instanceof StringMapEntry) {
				return mergeFrom((StringMapEntry)other);
			} else {
				super.u_2(other);
				return this;
			}
		}

		@Override
		public a.e.e.a_2.a_3 u_2(
				b0 other) {
			if (other instanceof StringMapEntry) {
				return mergeFrom((StringMapEntry)other);
			} else {
				super.u_2(other);
				return this;
			}
		}

		public Builder mergeFrom(StringMapEntry other) {
			// Merging the default instance is a no-op.
			if (other == StringMapEntry.DEFAULT_INSTANCE)
				return this;
			// Key and value are overwritten only when the other entry's value is non-empty, so
			// merging never blanks an existing key or value.
			if (!other.getKey()
					.isEmpty()) {
				key = other.key;
				K();
			}
			internalGetMutableAttributes().j(
					other.internalGetAttributes());
			if (!other.getValue()
					.isEmpty()) {
				value = other.value;
				K();
			}
			if (itemsBuilder == null) {
				if (!other.items.isEmpty()) {
					// An empty builder list simply adopts the other entry's list and clears bit 2,
					// so the next append copies it instead of changing the shared list.
					if (items.isEmpty()) {
						items = other.items;
						bitField0 = (bitField0 & ~0x00000002);
					} else {
						// A shared list is copied into an ArrayList at most once; later merges
						// append to the builder's own copy.
						if ((bitField0 & 0x00000002) == 0) {
							items = new ArrayList<StringMapEntry>(items);
							bitField0 |= 0x00000002;
						}
						items.addAll(other.items);
					}
					K();
				}
			} else {
				if (!other.items.isEmpty()) {
					// If f() returns true, the nested builder is dropped and the other entry's
					// list is adopted directly; otherwise that builder receives the items.
					if (itemsBuilder.f()) {
						itemsBuilder.a = null;
						itemsBuilder = null;
						items = other.items;
						bitField0 = (bitField0 & ~0x00000002);
						itemsBuilder = null;
					} else {
						itemsBuilder.b(other.items);
					}
				}
			}

			mergeUnknownFields(other.b_4);
			K();
			return this;
		}

		public final Builder mergeUnknownFields(u0 unknownFields) {
			return (Builder) super.I_2(unknownFields);
		}

		@Override
		public p.a_2 I_2(u0 unknownFields) {
			return (Builder) super.I_2(unknownFields);
		}

		@Override
		public a.e.e.a_2.a_3 x(u0 unknownFields) {
			return (Builder) super.I_2(unknownFields);
		}

		@Override
		public p.a_2 N_2(u0 unknownFields) {
			// Replaces the stored unknown fields with the given set instead of combining them.
			c = unknownFields;
			K();
			return this;
		}

		@Override
		public b0.a_2 f0(u0 unknownFields) {
			c = unknownFields;
			K();
			return this;
		}

		@Override
		public p.a_2 A_2(j.g_2 field, Object fieldValue) {
			// The field's accessor is looked up in the table from F() on every call.
			F().b(field).b(this, fieldValue);
			return this;
		}

		@Override
		public b0.a_2 g(j.g_2 field, Object fieldValue) {
			F().b(field).b(this, fieldValue);
			return this;
		}

		@Override
		public p.a_2 M_2(j.g_2 field, Object fieldValue) {
			F().b(field).e(this, fieldValue);
			return this;
		}

		@Override
		public b0.a_2 b(j.g_2 field, Object fieldValue) {
			F().b(field).e(this, fieldValue);
			return this;
		}

		@Override
		public final boolean isInitialized() {
			return true;
		}

		public Builder mergeFromInput(
				h input,
				n extensionRegistry) throws IOException {
			StringMapEntry parsedMessage = null;
			try {
				// Parses a whole new message first and merges it afterwards rather than reading
				// straight into the builder.
				parsedMessage = StringMapEntry.PARSER.a(input, extensionRegistry);
			} catch (s e) {
				// On a parse error, the partial message carried by the exception is still merged
				// by the finally block before the rethrow.
				parsedMessage = (StringMapEntry) e.a;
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
				h input,
				n extensionRegistry) throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}

		@Override
		public a.e.e.a_2.a_3 t_3(
				h input,
				n extensionRegistry) throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}

		@Override
		public c0.a_2 z(
				h input,
				n extensionRegistry) throws IOException {
			mergeFromInput(input, extensionRegistry);
			return this;
		}

		public Object key = "";

		public z<
				String, String> attributes;
		public final z<String, String>
		internalGetMutableAttributes() {
			K();
			// Created lazily on the first mutable access, starting from the defaults.
			if (attributes == null) {
				attributes = z.k(
						Defaults.DEFAULT_ATTRIBUTES);
			}
			// A map shared with a built message has this flag cleared and is copied here, so the
			// built message stays unchanged.
			if (!attributes.a_5) {
				attributes = attributes.d();
			}
			return attributes;
		}

		public Object value = "";

		public List<StringMapEntry> items = Collections.emptyList();

		/**
		 * When non-null, this takes the place of items for building and merging.
		 */
		public k0<
				StringMapEntry, Builder, Object> itemsBuilder;
	}

	public static final StringMapEntry DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new StringMapEntry();
	}

	public static final j0
			<StringMapEntry>
			PARSER = new a.e.e.c_2<StringMapEntry>() {
		@Override
		public StringMapEntry a(
				h input,
				n extensionRegistry)
				throws s {
			return new StringMapEntry(input, extensionRegistry);
		}
	};

	@Override
	public j0<StringMapEntry> n() {
		return PARSER;
	}

	@Override
	public b0 i() {
		return DEFAULT_INSTANCE;
	}

}
