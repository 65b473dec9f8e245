/*
 * Models a record of a title, a string-to-string labels map and a list of AppContext items, with a
 * mutable builder and a tag-driven stream parser that produce it. The stream constructor reads
 * tags until tag 0 or until y() declines a tag. It collects title, labels and items and gathers
 * other tags into unknownFields, and PARSER wraps that constructor. ConfigBuilder.mergeFrom(input,
 * ...) runs PARSER and folds the result into its own state, or on failure the partial result. The
 * builder owns items_ as a private ArrayList only while bit 2 of bitField is set, and f() freezes
 * that list and hands it to the built message. The static DEFAULT_INSTANCE is an empty message
 * that merges and builder creation treat as having nothing to copy.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.k0;
import a.e.e.u0;
import a.e.e.y0;
import app.common.HashMixer;
import lib.text.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a title (field 1), a string-to-string labels map (field 2) and a list of AppContext
 * items (field 3). labels_ may stay null; readers go through getLabels.
 */
public final class ConfigMessage extends a.e.e.p implements a.e.e.e0 {
   /**
    * Holds either a String or a raw a.e.e.g_2 value read straight from the stream; getTitle
    * converts the latter once with n() and writes the String back, and volatile makes that write
    * visible to other threads reading the same message.
    */
   public volatile Object title_;
   public a.e.e.z<String, String> labels_;
   /**
    * Starts as the shared Collections.emptyList() and is replaced by an unmodifiable list at the
    * end of parsing, so the list reached through this field cannot be appended to.
    */
   public List<AppContext> items_;
   /**
    * -1 means not yet checked and 1 means initialized; isInitialized fills it on the first call.
    */
   public byte memoizedIsInitialized = -1;
   public static final ConfigMessage DEFAULT_INSTANCE;
   public static final j0<ConfigMessage> PARSER;

   /**
    * Used by ConfigBuilder.f(), which sets title_, labels_ and items_ on the result right after
    * this call.
    */
   public ConfigMessage(a.e.e.p.a_2 builder) {
      super(builder);
   }

   /**
    * Empty instance: the title is the empty string, items is the shared empty list and labels_
    * stays null, so getLabels falls back to a.e.e.z.e(defaultEntry).
    */
   public ConfigMessage() {
      this.title_ = "";
      this.items_ = Collections.emptyList();
   }

   public static boolean alwaysUseFieldBuilders() {
      return false;
   }

   /**
    * When title_ still holds a raw value, from the stream constructor or copied over by a builder,
    * n() decodes it and the String replaces title_, so later calls take the instanceof branch.
    */
   public String getTitle() {
      Object value = this.title_;
      if (value instanceof String) {
         return (String)value;
      } else {
         String decoded = ((a.e.e.g_2)value).n();
         this.title_ = decoded;
         return decoded;
      }
   }

   public final a.e.e.z<String, String> getLabels() {
      return this.labels_ == null ? a.e.e.z.e(ConfigMessage.ConfigDefaults.defaultEntry) : this.labels_;
   }

   @Override
   public final boolean isInitialized() {
      // No field of this message is required, so the first call simply records 1 and returns true.
      byte state = this.memoizedIsInitialized;
      if (state == 1) {
         return true;
      } else if (state == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ConfigMessage)) {
         return super.equals(other);
      } else {
         // Fields are compared in the order title, labels, items, then b_4; going through getTitle
         // on both sides means a raw title and a decoded title with the same text compare equal.
         ConfigMessage message = (ConfigMessage)other;
         if (!this.getTitle().equals(message.getTitle())) {
            return false;
         } else if (!this.getLabels().equals(message.getLabels())) {
            return false;
         } else if (!this.items_.equals(message.items_)) {
            return false;
         } else {
            return this.b_4.equals(message.b_4);
         }
      }
   }

   @Override
   public int hashCode() {
      // a_5 caches the hash, with 0 read as not yet computed, so the value is built once and
      // stored on return.
      if (this.a_5 != 0) {
         return this.a_5;
      } else {
         int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor12, 779, 37, 1, 53);
         hash = this.getTitle().hashCode() + hash;
         // Labels and items feed the hash only when non-empty, each first mixed with its field
         // number (2 or 3). Example: with no labels and no items, hash = (seed + title.hashCode())
         // * 29 + b_4.hashCode().
         if (!this.getLabels().g().isEmpty()) {
            int step = HashMixer.mixField(hash, 37, 2, 53);
            hash = this.getLabels().hashCode() + step;
         }

         if (this.items_.size() > 0) {
            int step = HashMixer.mixField(hash, 37, 3, 53);
            hash = this.items_.hashCode() + step;
         }

         hash = hash * 29;
         return this.a_5 = this.b_4.hashCode() + hash;
      }
   }

   @Override
   public ConfigMessage.ConfigBuilder a() {
      ConfigMessage.ConfigBuilder builder;
      // The default instance has nothing to merge, so it gets a bare builder; any other instance
      // is copied into the new builder through mergeFrom.
      if (this == DEFAULT_INSTANCE) {
         builder = new ConfigMessage.ConfigBuilder();
      } else {
         builder = new ConfigMessage.ConfigBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

   /**
    * Starts a new builder from the empty default rather than from this message's contents.
    */
   @Override
   public a.e.e.b0.a_2 l() {
      return DEFAULT_INSTANCE.a();
   }

   @Override
   public a.e.e.b0 i() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final u0 j() {
      return this.b_4;
   }

   @Override
   public j0<ConfigMessage> n() {
      return PARSER;
   }

   @Override
   public a.e.e.p.e_2 u() {
      // Each call registers this class and its builder with the shared type12 table before
      // returning it.
      a.e.e.p.e_2 table = DescriptorTable.type12;
      table.a(ConfigMessage.class, ConfigMessage.ConfigBuilder.class);
      return table;
   }

   @Override
   public a.e.e.z v(int number) {
      // Only field number 2, the labels map, is served here; any other number throws a
      // RuntimeException whose text ends with that number.
      if (number != 2) {
         int check;
         throw new RuntimeException(new StringBuilder()
                 .append(Strings.StringDecoder.decodeWithOffsets(113, 5,
                 (check = Strings.StringDecoder.checkValue()) * 4 % check == 0 ? "\u001e&/+wey.211r%}`zcx'/&~hl5 "
                 : Strings.StringDecoder.decodeWithOffsets(23, 66, "u//0~"))).append(number).toString());
      }
      return this.getLabels();
   }

   /**
    * Type erasure lets the cast to T pass unchecked, so any Throwable, checked or not, is rethrown
    * without being declared; the RuntimeException return type lets callers write throw
    * rethrowUnchecked(t).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // DEFAULT_INSTANCE is created before PARSER, and builders compare against it by identity.
      DEFAULT_INSTANCE = new ConfigMessage();
      PARSER = new a.e.e.c_2<ConfigMessage>() {
         @Override
         public ConfigMessage a(a.e.e.h input, a.e.e.n extensionRegistry) {
            return new ConfigMessage(input, extensionRegistry);
         }
      };
   }

   public static final class ConfigBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
      /**
       * Bit value 2 means items_ is an ArrayList this builder owns and may append to. It is
       * cleared (&= -3) whenever items_ is shared with a message, which forces a copy before the
       * next append.
       */
      public int bitField;
      /**
       * Null until getMutableLabels creates it; f() falls back to a default-entry map while it is
       * still null.
       */
      public a.e.e.z<String, String> labels_;
      /**
       * When non-null, item merges and f() go through this object instead of items_.
       */
      public k0<AppContext, AppContext.Builder, Object> itemsBuilder_;
      public Object title_;
      public List<AppContext> items_;

      @Override
      public a.e.e.j.b_2 h() {
         return DescriptorTable.descriptor12;
      }

      public ConfigBuilder() {
         super(null);
         this.title_ = "";
         this.items_ = Collections.emptyList();
         ConfigMessage.alwaysUseFieldBuilders();
      }

      @Override
      public a.e.e.p.e_2 F() {
         a.e.e.p.e_2 table = DescriptorTable.type12;
         table.a(ConfigMessage.class, ConfigMessage.ConfigBuilder.class);
         return table;
      }

      @Override
      public ConfigMessage.ConfigBuilder clone() {
         return (ConfigMessage.ConfigBuilder)super.clone();
      }

      @Override
      public a.e.e.a_2.a_3 x(u0 unknownFields) {
         return (ConfigMessage.ConfigBuilder)super.I_2(unknownFields);
      }

      /**
       * Parses a whole ConfigMessage with PARSER and merges it. If parsing fails with a.e.e.s, the
       * partly read message carried in e.a is merged first and the exception from e.g() is
       * rethrown, so fields read before the failure still land in this builder.
       */
      public ConfigMessage.ConfigBuilder mergeFrom(a.e.e.h input, a.e.e.n extensionRegistry) {
         try {
            ConfigMessage partial = null;
            ConfigMessage parsed;
            try {
               try {
                  // keeps the checked-exception handler below compilable
                  if (false) {
                     throw (a.e.e.s) null;
                  }
                  parsed = ConfigMessage.PARSER.a(input, extensionRegistry);
               } catch (a.e.e.s e) {
                  partial = (ConfigMessage)e.a;
                  throw e.g();
               }
            } catch (Throwable t) {
               if (partial != null) {
                  this.mergeFrom(partial);
               }
               throw t;
            }

            if (parsed != null) {
               this.mergeFrom(parsed);
            }

            return this;
         } catch (Throwable t) {
            throw rethrowUnchecked(t);
         }
      }

      /**
       * A non-empty title replaces ours, and an empty one never clears it. Labels are merged into
       * our mutable map, items are appended after ours, and merging DEFAULT_INSTANCE returns at
       * once.
       */
      public ConfigMessage.ConfigBuilder mergeFrom(ConfigMessage other) {
         if (other == ConfigMessage.DEFAULT_INSTANCE) {
            return this;
         } else {
            if (!other.getTitle().isEmpty()) {
               this.title_ = other.title_;
               this.K();
            }

            this.getMutableLabels().j(other.getLabels());
            if (this.itemsBuilder_ == null) {
               if (!other.items_.isEmpty()) {
                  // With no items of our own, the other list is shared rather than copied and bit
                  // 2 is cleared, so a later append first copies it. Example: merging [A] into an
                  // empty builder, then [B], gives the other message's [A] list, then a new
                  // ArrayList [A, B].
                  if (this.items_.isEmpty()) {
                     this.items_ = other.items_;
                     this.bitField &= -3;
                  } else {
                     if ((this.bitField & 2) == 0) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField |= 2;
                     }
                     this.items_.addAll(other.items_);
                  }

                  this.K();
               }
            } else if (!other.items_.isEmpty()) {
               // When itemsBuilder_.f() returns true, the builder object is dropped and the other
               // message's list is taken as it is, as in the empty case above; otherwise the other
               // items are passed to itemsBuilder_.b.
               if (this.itemsBuilder_.f()) {
                  this.itemsBuilder_.a = null;
                  this.itemsBuilder_ = null;
                  this.items_ = other.items_;
                  this.bitField &= -3;
                  this.itemsBuilder_ = null;
               } else {
                  this.itemsBuilder_.b(other.items_);
               }
            }

            this.mergeUnknownFields(other.b_4);
            this.K();
            return this;
         }
      }

      public final ConfigMessage.ConfigBuilder mergeUnknownFields(u0 unknownFields) {
         return (ConfigMessage.ConfigBuilder)super.I_2(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public a.e.e.a_2.a_3 s_3() {
         return this.clone();
      }

      /**
       * A fresh ConfigMessage reports initialized, so this returns f()'s result.
       */
      @Override
      public a.e.e.b0 d() {
         ConfigMessage result = this.f();
         if (!result.isInitialized()) {
            throw a.e.e.a_2.a_3.y(result);
         } else {
            return result;
         }
      }

      @Override
      public a.e.e.c0 d_5() {
         return d();
      }

      /**
       * Builds without checks. The labels map handed to the result gets a_5 set to false, so a
       * later getMutableLabels call replaces the builder's map with labels_.d() instead of handing
       * out the instance the message holds.
       */
      @Override
      public ConfigMessage f() {
         ConfigMessage result = new ConfigMessage(this);
         result.title_ = this.title_;
         a.e.e.z labels = this.labels_;
         if (labels == null) {
            labels = a.e.e.z.e(ConfigMessage.ConfigDefaults.defaultEntry);
         }

         result.labels_ = labels;
         labels.a_5 = false;
         if (this.itemsBuilder_ == null) {
            // An owned list is wrapped unmodifiable and bit 2 is cleared, so builder and message
            // share the frozen list and any later append in mergeFrom starts from a new ArrayList
            // copy.
            if ((this.bitField & 2) != 0) {
               this.items_ = Collections.unmodifiableList(this.items_);
               this.bitField &= -3;
            }

            result.items_ = this.items_;
         } else {
            result.items_ = this.itemsBuilder_.d();
         }

         this.J();
         return result;
      }

      @Override
      public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
         // A ConfigMessage argument takes the typed merge and anything else takes the generic
         // superclass path; C below does the same through super.u_2.
         if (other instanceof ConfigMessage) {
            this.mergeFrom((ConfigMessage)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.b0.a_2 C(a.e.e.b0 other) {
         if (other instanceof ConfigMessage) {
            this.mergeFrom((ConfigMessage)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      /**
       * K() is called before any change. A null map is created from defaultEntry with k(), and a
       * map whose a_5 is false, as after f(), is replaced by labels_.d() before being returned.
       */
      public final a.e.e.z<String, String> getMutableLabels() {
         this.K();
         if (this.labels_ == null) {
            this.labels_ = a.e.e.z.k(ConfigMessage.ConfigDefaults.defaultEntry);
         }

         if (!this.labels_.a_5) {
            this.labels_ = this.labels_.d();
         }

         return this.labels_;
      }

      @Override
      public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.p.a_2 I_2(u0 unknownFields) {
         return (ConfigMessage.ConfigBuilder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.p.a_2 N_2(u0 unknownFields) {
         // Replaces the unknown fields outright, unlike I_2 and mergeUnknownFields, which hand
         // them to the superclass.
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.b0 i() {
         return ConfigMessage.DEFAULT_INSTANCE;
      }

      @Override
      public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 f0(u0 unknownFields) {
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 t_3(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.z H(int number) {
         // Lookup for writing: only number 2 is accepted and the map comes from getMutableLabels,
         // while G below returns the current map or the default without creating or replacing
         // anything.
         if (number != 2) {
            int check;
            throw new RuntimeException(new StringBuilder()
                    .append(Strings.StringDecoder.decodeWithShift((check = Strings.StringDecoder.tokenValue()) * 4 % check != 0
                    ? Strings.StringDecoder.decodeWithKey("dma|`fw`|\u007fzdxqp", 1) : "L0!1%+?t 'o8wcfpq.iu40.6gv", 4)).append(number)
                    .toString());
         }
         return this.getMutableLabels();
      }

      @Override
      public a.e.e.z G(int number) {
         if (number != 2) {
            int check;
            throw new RuntimeException(new StringBuilder()
                    .append(Strings.StringDecoder.decodeWithKey((check = Strings.StringDecoder.guardValue()) * 3 % check != 0
                    ? Strings.StringDecoder.decodeWithRange("\ud83a\udf4c", 94, 126) : "\u001f;\"2>84o#,<k, -+\"e*6/#%-d}", 2)).append(number)
                    .toString());
         }
         a.e.e.z<String, String> labels = this.labels_;
         return labels == null ? a.e.e.z.e(ConfigMessage.ConfigDefaults.defaultEntry) : labels;
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   public static final class ConfigDefaults {
      /**
       * Uses empty strings as key and value defaults; it is the template for every labels map
       * created here and supplies the entry parser used by the stream constructor.
       */
      public static final a.e.e.x<String, String> defaultEntry = a.e.e.x.t(DescriptorTable.nestedDescriptor12, y0.b_2.l, "", y0.b_2.l, "");
   }

   /**
    * Reads a ConfigMessage from input; a null extensionRegistry throws before anything is read.
    */
   public ConfigMessage(a.e.e.h input, a.e.e.n extensionRegistry) {
      try {
         this.title_ = "";
         this.items_ = Collections.emptyList();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         u0.b_2 unknownFields = u0.e();
         boolean done = false;
         int mutableBitField0 = 0;
         while (!done) {
            try {
               try {
                  // keeps the checked-exception handlers below compilable
                  if (false) {
                     throw (a.e.e.s) null;
                  }
                  // Tag 0 ends the input. Tag 10 is (1 << 3) | 2 and stores the raw value for
                  // getTitle to decode later. Tag 18 is (2 << 3) | 2 and carries one labels entry
                  // per record.
                  int tag = input.l();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.title_ = input.k();
                        break;
                     case 18: {
                        // Bit 1 makes the labels map get created on the first entry only; each
                        // entry is parsed with defaultEntry's parser, and its b_4 and c values are
                        // put into the map.
                        if ((mutableBitField0 & 1) == 0) {
                           this.labels_ = a.e.e.z.k(ConfigMessage.ConfigDefaults.defaultEntry);
                           mutableBitField0 |= 1;
                        }
                        a.e.e.x labelsEntry = input.h(ConfigMessage.ConfigDefaults.defaultEntry.d.f, extensionRegistry);
                        ((a.e.e.z.c_2) this.labels_.i()).put(labelsEntry.b_4, labelsEntry.c);
                        break;
                     }
                     // Tag 26 is (3 << 3) | 2, one AppContext per record. Bit 2 records that
                     // items_ is a private ArrayList rather than the shared empty list.
                     case 26:
                        if ((mutableBitField0 & 2) == 0) {
                           this.items_ = new ArrayList<>();
                           mutableBitField0 |= 2;
                        }
                        this.items_.add(input.h(AppContext.parser, extensionRegistry));
                        break;
                     default:
                        // Other tags go to y() together with unknownFields; a false result stops
                        // the loop just like tag 0.
                        if (!this.y(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               } catch (a.e.e.s e) {
                  // Attaching this partly built message to the exception is what lets
                  // ConfigBuilder.mergeFrom keep the fields read so far; IOExceptions are wrapped
                  // so that they carry it too.
                  e.a = this;
                  throw e;
               } catch (IOException e) {
                  a.e.e.s wrapped = new a.e.e.s(e);
                  wrapped.a = this;
                  throw wrapped;
               }
            } catch (Throwable t) {
               // On failure the items list is frozen and the unknown fields are stored before
               // rethrowing, so the partial message attached to the exception ends in the same
               // state a finished parse would.
               if ((mutableBitField0 & 2) != 0) {
                  this.items_ = Collections.unmodifiableList(this.items_);
               }
               this.b_4 = unknownFields.d_5();
               throw t;
            }
         }

         if ((mutableBitField0 & 2) != 0) {
            this.items_ = Collections.unmodifiableList(this.items_);
         }
         this.b_4 = unknownFields.d_5();
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }
}
