/*
 * Holds a settings record with a name, a value, an enabled flag and a string-to-string labels map,
 * read tag by tag from input by the parsing constructor that PARSER wraps. Builder collects field
 * values, merges other records into itself field by field, and f() copies its state into a new
 * Settings2. Builder.parseFrom runs PARSER and merges the result in, including the partial record
 * attached to a parse failure. Name and value may hold a String or a g_2 that is decoded by its
 * n() on first read, and hashCode caches its result in a_5.
 */
package app.settings;

import a.e.e.a_2;
import a.e.e.b0;
import a.e.e.b_2;
import a.e.e.c0;
import a.e.e.c_2;
import a.e.e.e0;
import a.e.e.g_2;
import a.e.e.h;
import a.e.e.j;
import a.e.e.j0;
import a.e.e.n;
import a.e.e.p;
import a.e.e.r;
import a.e.e.s;
import a.e.e.u0;
import a.e.e.x;
import a.e.e.y0;
import a.e.e.z;

import app.common.HashMixer;
import support.text.Strings;

import java.io.IOException;

public final class Settings2 extends p implements e0 {
   public static final Settings2 DEFAULT_INSTANCE = new Settings2();
   /**
    * Each parse goes through the parsing constructor below, so a failure carries the partly filled
    * instance on the thrown s.
    */
   public static final j0<Settings2> PARSER = new c_2() {
      @Override
      public Object a(h input, n extensionRegistry) {
         return new Settings2(input, extensionRegistry);
      }
   };
   /**
    * Starts at -1 (not yet checked); isInitialized turns this into 1 on the first call.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Volatile because getName may swap a g_2 for its decoded String after construction.
    */
   public volatile Object name;
   public volatile Object value;
   /**
    * Stays null when no tag-34 entry was read; getLabels then substitutes an empty map built from
    * the default entry.
    */
   public z<String, String> labels;
   public boolean enabled;

   // Reads the message fields from the input stream.
   public Settings2(h input, n extensionRegistry) {
      try {
         // The string fields default to "" so that tags missing from the input still leave getName
         // and getValue with a usable result.
         this.name = "";
         this.value = "";
         // A null registry is rejected before any input is consumed.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         u0.b_2 unknownFieldsBuilder = u0.e();
         // The labels map is created only when the first tag-34 entry arrives, so a record without
         // labels keeps a null field.
         boolean labelsCreated = false;
         boolean done = false;

         try {
            while (!done) {
               int tag = input.l();
               // A tag of 0 ends the input and stops the loop.
               if (tag != 0) {
                  // Tags 10, 18, 24 and 34 fill name, value, enabled and labels; labels matches
                  // the field number 4 used in v, H, G and hashCode, and tag 34 is 4 × 8 + 2.
                  if (tag == 10) {
                     this.name = input.k();
                  } else if (tag == 18) {
                     this.value = input.k();
                  } else if (tag == 24) {
                     this.enabled = input.e();
                  } else if (tag == 34) {
                     if (!labelsCreated) {
                        this.labels = z.k(Settings2.DescriptorHolder.labelsDefaultEntry);
                        labelsCreated = true;
                     }

                     x<String, String> entry = input.h(Settings2.DescriptorHolder.labelsDefaultEntry.d.f, extensionRegistry);
                     // A repeated key overwrites the earlier value, because entries are put one at
                     // a time.
                     this.labels.i().put(entry.b_4, entry.c);
                  } else if (!this.y(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               } else {
                  done = true;
               }
            }
         } catch (s parseError) {
            // The partly read record is attached to the error so that Builder.parseFrom can still
            // merge the fields read so far.
            parseError.a = this;
            throw parseError;
         } catch (IOException ioError) {
            s wrapped = new s(ioError);
            wrapped.a = this;
            throw wrapped;
         } finally {
            // Runs on success and on failure, so the record attached to an error also carries the
            // unknown fields collected so far.
            this.b_4 = unknownFieldsBuilder.d_5();
         }
      } catch (Throwable thrown) {
         // Rethrows the original Throwable unchanged, checked exceptions included, without
         // wrapping it.
         throw rethrow(thrown);
      }
   }

   public Settings2(p.a_2 builder) {
      super(builder);
   }

   public Settings2() {
      this.name = "";
      this.value = "";
   }

   @Override
   public b0 i() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public b0.a_2 l() {
      return DEFAULT_INSTANCE.a();
   }

   /**
    * Decodes lazily: the first call on a g_2 stores the decoded String back into the field, so
    * later calls return it directly.
    */
   public String getName() {
      Object current = this.name;
      if (current instanceof String) {
         return (String)current;
      } else {
         g_2 bytes = (g_2)current;
         String decoded = bytes.n();
         this.name = decoded;
         return decoded;
      }
   }

   public String getValue() {
      Object current = this.value;
      if (current instanceof String) {
         return (String)current;
      } else {
         g_2 bytes = (g_2)current;
         String decoded = bytes.n();
         this.value = decoded;
         return decoded;
      }
   }

   public final z<String, String> getLabels() {
      // Returns a fresh empty map for a record without labels rather than storing one, so the
      // field stays null.
      return this.labels == null ? z.e(Settings2.DescriptorHolder.labelsDefaultEntry) : this.labels;
   }

   @Override
   public Builder a() {
      // The default instance yields a blank builder; any other record is copied into the builder
      // through mergeFromMessage.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFromMessage(this);
   }

   @Override
   public final boolean isInitialized() {
      // Only 1 or -1 can occur here, since only 1 is ever stored, so every call returns true.
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   @Override
   public final u0 j() {
      return this.b_4;
   }

   @Override
   public j0<Settings2> n() {
      return PARSER;
   }

   @Override
   public p.e_2 u() {
      p.e_2 table = DescriptorTable.type26;
      table.a(Settings2.class, Settings2.Builder.class);
      return table;
   }

   @Override
   public z v(int field) {
      // Only field 4 (labels) is served; any other number throws, with the number appended to the
      // message.
      if (field != 4) {
         int seed;
         throw new RuntimeException(Strings.StringDecoder.decodeRange((seed = Strings.StringDecoder.nextSeed()) * 3 % seed == 0
                 ? "Dvuou-+z(1+&wub~yh=+$6:x/ " : Strings.StringDecoder.decodeMasked(83, 33, "uu(5yq$9yc<>`"), 11, 4) + field);
      }
      return this.getLabels();
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof Settings2)) {
         // Non-Settings2 objects fall back to the superclass comparison instead of returning
         // false.
         return super.equals(other);
      } else {
         Settings2 that = (Settings2)other;
         // Fields are compared through their getters, so a String and a still-encoded g_2 with the
         // same text compare equal.
         if (!this.getName().equals(that.getName())) {
            return false;
         } else if (!this.getValue().equals(that.getValue())) {
            return false;
         } else if (this.enabled != that.enabled) {
            return false;
         } else if (!this.getLabels().equals(that.getLabels())) {
            return false;
         } else {
            return this.b_4.equals(that.b_4);
         }
      }
   }

   @Override
   public int hashCode() {
      // A stored 0 means the hash has not been computed yet; if the computed hash happens to be 0,
      // it is recomputed on every call.
      if (this.a_5 != 0) {
         return this.a_5;
      } else {
         int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor26, 779, 37, 1, 53);
         // Each field mixes in as ((fieldHash + hash) × 37 + fieldNumber) × 53; with an empty name
         // (hash 0) and a running value h this gives (h × 37 + 2) × 53.
         hash = ((this.getName().hashCode() + hash) * 37 + 2) * 53;
         hash = ((this.getValue().hashCode() + hash) * 37 + 3) * 53;
         hash = r.b(this.enabled) + hash;
         // The labels are mixed in only when the map is non-empty, so a null labels field and an
         // empty map hash alike.
         if (!this.getLabels().g().isEmpty()) {
            hash = HashMixer.mixField(hash, 37, 4, 53);
            hash = this.getLabels().hashCode() + hash;
         }

         hash = hash * 29 + this.b_4.hashCode();
         this.a_5 = hash;
         return hash;
      }
   }

   public static boolean alwaysFalse() {
      return false;
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so any Throwable, checked or not, leaves the method as
      // it is; the return type only lets callers write throw.
      throw (T) thrown;
   }

   public static final class DescriptorHolder {
      /**
       * The default entry uses "" for both key and value and supplies the map type for every
       * labels map created here.
       */
      public static final x<String, String> labelsDefaultEntry = x.t(DescriptorTable.nestedDescriptor26, y0.b_2.l, "", y0.b_2.l, "");
   }

   public static final class Builder extends p.a_2 implements e0 {
      public Object name;
      public Object value;
      public boolean enabled;
      public z<String, String> labels;

      public Builder() {
         super(null);
         this.name = "";
         this.value = "";
         Settings2.alwaysFalse();
      }

      @Override
      public j.b_2 h() {
         return DescriptorTable.descriptor26;
      }

      @Override
      public p.e_2 F() {
         p.e_2 table = DescriptorTable.type26;
         table.a(Settings2.class, Settings2.Builder.class);
         return table;
      }

      /**
       * Returns the writable labels map for field 4, creating it if needed; any other number
       * throws.
       */
      @Override
      public z H(int field) {
         switch(field) {
         case 4:
            return this.internalGetMutableLabels();
         default:
            int seed;
            throw new RuntimeException(Strings.StringDecoder.decode((seed = Strings.StringDecoder.stripPaceSeed()) * 2 % seed != 0
                    ? Strings.StringDecoder.decodeAlt(80, 113, "\u00137z<z") : "Xp}y);;l4gc ks\"8%n5}x`jnsv", 3, 13) + field);
         }
      }

      /**
       * Read-only counterpart of H: a missing map is replaced by an empty one without being stored
       * in the builder.
       */
      @Override
      public z G(int field) {
         switch(field) {
         case 4:
            return this.labels == null ? z.e(Settings2.DescriptorHolder.labelsDefaultEntry) : this.labels;
         default:
            int seed;
            throw new RuntimeException(Strings.StringDecoder.decodeKeyed((seed = Strings.StringDecoder.stripPriorChance()) * 5 % seed != 0
                    ? Strings.StringDecoder.decodeAt(75, "\"+n j95s$=q*p0d-ai</73.#vez{=9jx3m w4?'") : "\u001f;\"2>84o#,<k, -+\"e*6/#%-d}", 2) + field);
         }
      }

      @Override
      public Builder clone() {
         return (Builder)super.clone();
      }

      @Override
      public b0.a_2 C(b0 other) {
         if (other instanceof Settings2) {
            return this.mergeFromMessage((Settings2)other);
         } else {
            super.u_2(other);
            return this;
         }
      }

      /**
       * Only non-default values are copied: an empty name or value and a false enabled flag leave
       * the builder's field alone, so merging can never clear a field or reset enabled to false.
       */
      public Builder mergeFromMessage(Settings2 other) {
         if (other == Settings2.DEFAULT_INSTANCE) {
            return this;
         } else {
            if (!other.getName().isEmpty()) {
               // Copies the raw field, which may still be a g_2; the getName check above has
               // already decoded the other record's value in place.
               this.name = other.name;
               this.K();
            }

            if (!other.getValue().isEmpty()) {
               this.value = other.value;
               this.K();
            }

            if (other.enabled) {
               this.enabled = other.enabled;
               this.K();
            }

            // Labels from the other record are added on top of the builder's own through j, after
            // the map has been made writable.
            this.internalGetMutableLabels().j(other.getLabels());
            this.mergeUnknownFields(other.b_4);
            this.K();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      public Builder parseFrom(h input, n extensionRegistry) {
         try {
            Settings2 parsed = null;

            try {
               try {
                  // parsed remains null only if the parse fails with something other than s, and
                  // in that case nothing is merged.
                  parsed = Settings2.PARSER.a(input, extensionRegistry);
               } catch (s parseError) {
                  // The partial record stored on the error is kept so that the finally block
                  // merges it before the g() result is thrown.
                  parsed = (Settings2)parseError.a;
                  throw parseError.g();
               }
            } finally {
               if (parsed != null) {
                  this.mergeFromMessage(parsed);
               }

            }

            return this;
         } catch (Throwable thrown) {
            throw rethrow(thrown);
         }
      }

      /**
       * Creates the map on first use; when its a_5 flag is false, as f() leaves it, the reference
       * is replaced by d()'s result instead of being written to directly.
       */
      public final z<String, String> internalGetMutableLabels() {
         this.K();
         if (this.labels == null) {
            this.labels = z.k(Settings2.DescriptorHolder.labelsDefaultEntry);
         }

         if (!this.labels.a_5) {
            this.labels = this.labels.d();
         }

         return this.labels;
      }

      @Override
      public a.e.e.a_2.a_3 s_3() {
         return this.clone();
      }

      @Override
      public b0 i() {
         return Settings2.DEFAULT_INSTANCE;
      }

      @Override
      public b0 d() {
         // The result is checked with isInitialized before it is returned, and d_5 below does the
         // same.
         Settings2 result = this.f();
         if (result.isInitialized()) {
            return result;
         } else {
            throw a.e.e.a_2.a_3.y(result);
         }
      }

      @Override
      public c0 d_5() {
         Settings2 result = this.f();
         if (result.isInitialized()) {
            return result;
         } else {
            throw a.e.e.a_2.a_3.y(result);
         }
      }

      @Override
      public Settings2 f() {
         // The new record receives the builder's current objects, including a labels map that is
         // then shared with the builder.
         Settings2 result = new Settings2(this);
         result.name = this.name;
         result.value = this.value;
         result.enabled = this.enabled;
         result.labels = this.labels == null ? z.e(Settings2.DescriptorHolder.labelsDefaultEntry) : this.labels;
         // Clearing this flag makes the builder's next internalGetMutableLabels call switch to
         // d()'s result, so later label edits do not go into the map held by the record just
         // built.
         result.labels.a_5 = false;
         this.J();
         return result;
      }

      @Override
      public a.e.e.a_2.a_3 u_2(b0 other) {
         if (other instanceof Settings2) {
            return this.mergeFromMessage((Settings2)other);
         } else {
            super.u_2(other);
            return this;
         }
      }

      @Override
      public p.a_2 I_2(u0 unknownFields) {
         return (Builder)super.I_2(unknownFields);
      }

      public final Builder mergeUnknownFields(u0 unknownFields) {
         return (Builder)super.I_2(unknownFields);
      }

      @Override
      public p.a_2 A_2(j.g_2 field, Object fieldValue) {
         this.F().b(field).b(this, fieldValue);
         return this;
      }

      @Override
      public p.a_2 M_2(j.g_2 field, Object fieldValue) {
         this.F().b(field).e(this, fieldValue);
         return this;
      }

      @Override
      public p.a_2 N_2(u0 unknownFields) {
         // Replaces the stored unknown fields outright, whereas I_2 and mergeUnknownFields merge
         // through the superclass.
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public b0.a_2 b(j.g_2 field, Object fieldValue) {
         this.F().b(field).e(this, fieldValue);
         return this;
      }

      @Override
      public b0.a_2 f0(u0 unknownFields) {
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public b0.a_2 g(j.g_2 field, Object fieldValue) {
         this.F().b(field).b(this, fieldValue);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 x(u0 unknownFields) {
         return (Builder)super.I_2(unknownFields);
      }

      @Override
      public b_2.a_2 r(h input, n extensionRegistry) {
         // r, t_3 and z all funnel into parseFrom, so failures behave the same whichever entry
         // point is used.
         this.parseFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 t_3(h input, n extensionRegistry) {
         this.parseFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public c0.a_2 z(h input, n extensionRegistry) {
         this.parseFrom(input, extensionRegistry);
         return this;
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
