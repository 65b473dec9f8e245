/*
 * Represents a tree-shaped settings record made of a name, a string-to-string label map and a list
 * of child pages, where each page is itself an AppContext. The stream constructor, reached through
 * parser, reads tagged fields until tag 0 and calls parser again for each child page. Tags it does
 * not recognise go to y, and the collected unknown fields end up in b_4. Builder gathers values
 * from merges or streams, and f() hands its name, map and list objects to a new message instead of
 * copying them, with bit flags recording which list the builder may still append to. equals and
 * hashCode cover all three fields plus b_4, and hashCode caches its result.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.k0;
import a.e.e.u0;
import a.e.e.y0;
import app.common.HashMixer;
import app.util.strings.DecoderEngine;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AppContext extends a.e.e.p implements a.e.e.e0 {
   /**
    * Built by the no-arg constructor, so it has an empty name, no pages and a null labels map; a()
    * and Builder.mergeFrom recognise it by identity and skip the merge work.
    */
   public static final AppContext defaultInstance = new AppContext();
   /**
    * Shared parser that builds each message through the stream constructor; that constructor also
    * uses it for every nested page.
    */
   public static final j0<AppContext> parser = new a.e.e.c_2() {
      @Override
      public Object a(a.e.e.h input, a.e.e.n extensionRegistry) {
         return new AppContext(input, extensionRegistry);
      }
   };
   /**
    * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
    */
   public byte memoizedIsInitialized = -1;
   /**
    * Holds either a String or an a.e.e.g_2 as read from the stream; volatile so a String stored by
    * getName is visible to other threads.
    */
   public volatile Object name;
   public List<AppContext> pages;
   /**
    * Stays null until a field-2 entry is parsed or a builder supplies a map, which is why readers
    * go through getLabels.
    */
   public a.e.e.z<String, String> labels;

   public AppContext(a.e.e.h input, a.e.e.n extensionRegistry) {
      try {
         // Defaults come first so a partially parsed message attached to a parse error still has a
         // non-null name and pages list.
         this.name = "";
         this.pages = Collections.emptyList();
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         u0.b_2 unknownFields = u0.e();
         // Bit value 1 records that labels was created during this parse and bit value 2 that
         // pages became a private ArrayList; without these checks each later entry would discard
         // the earlier ones.
         int mutable_bitField0_ = 0;
         boolean done = false;
         try {
            while (!done) {
               // 10, 18 and 26 equal (n << 3) | 2 for n = 1, 2 and 3, the field numbers that
               // hashCode and v use for name, labels and pages.
               int tag = input.l();
               if (tag == 0) {
                  done = true;
               } else if (tag == 10) {
                  this.name = input.k();
               } else if (tag == 18) {
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.labels = a.e.e.z.k(LabelsHolder.labelsDefault);
                     mutable_bitField0_ |= 1;
                  }

                  // Each map entry arrives as its own nested record, read with the parser taken
                  // from labelsDefault; its b_4 and c parts become the key and value.
                  a.e.e.x entry = input.h(LabelsHolder.labelsDefault.d.f, extensionRegistry);
                  Map<String, String> map = this.labels.i();
                  ((a.e.e.z.c_2) map).put(entry.b_4, entry.c);
               } else if (tag == 26) {
                  if ((mutable_bitField0_ & 2) == 0) {
                     this.pages = new ArrayList<>();
                     mutable_bitField0_ |= 2;
                  }

                  // Child pages are parsed recursively with this class's own parser, so nesting
                  // depth follows the input.
                  this.pages.add(input.h(parser, extensionRegistry));
               } else if (!this.y(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         } catch (a.e.e.s e) {
            // The partly filled message rides on the exception so Builder.mergeFromStream can
            // still merge whatever was read before the failure.
            e.a = this;
            throw e;
         } catch (IOException e) {
            a.e.e.s wrapped = new a.e.e.s(e);
            wrapped.a = this;
            throw wrapped;
         } finally {
            // Runs on success and failure alike: the list is wrapped unmodifiable only if this
            // parse created it, the shared empty list stays as is, and b_4 is always filled.
            if ((mutable_bitField0_ & 2) != 0) {
               this.pages = Collections.unmodifiableList(this.pages);
            }

            this.b_4 = unknownFields.d_5();
         }
      } catch (Throwable e) {
         // rethrow$ lets checked exceptions escape a constructor that declares none.
         throw rethrow$(e);
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AppContext)) {
         return super.equals(obj);
      } else {
         AppContext other = (AppContext)obj;
         // Names are compared through getName, so a bytes-form and a String-form name with the
         // same text count as equal.
         if (!this.getName().equals(other.getName())) {
            return false;
         } else if (!this.getLabels().equals(other.getLabels())) {
            return false;
         } else if (!this.pages.equals(other.pages)) {
            return false;
         } else {
            return this.b_4.equals(other.b_4);
         }
      }
   }

   @Override
   public int hashCode() {
      // A computed hash is cached in a_5; a hash that comes out as 0 cannot be told apart from
      // "not yet computed" and is recomputed on each call.
      if (this.a_5 != 0) {
         return this.a_5;
      } else {
         int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor13, 779, 37, 1, 53);
         hash = this.getName().hashCode() + hash;
         // Labels and pages are mixed in only when non-empty, so an empty map or list gives the
         // same hash as an absent one.
         if (!this.getLabels().g().isEmpty()) {
            hash = HashMixer.mixField(hash, 37, 2, 53);
            hash = this.getLabels().hashCode() + hash;
         }

         if (this.pages.size() > 0) {
            hash = HashMixer.mixField(hash, 37, 3, 53);
            hash = this.pages.hashCode() + hash;
         }

         hash = 29 * hash;
         hash = this.b_4.hashCode() + hash;
         this.a_5 = hash;
         return hash;
      }
   }

   @Override
   public a.e.e.b0 i() {
      return defaultInstance;
   }

   @Override
   public a.e.e.b0.a_2 l() {
      return defaultInstance.a();
   }

   public AppContext(a.e.e.p.a_2 builder) {
      super(builder);
   }

   public AppContext() {
      this.name = "";
      this.pages = Collections.emptyList();
   }

   public static boolean isForceBuilderInitialization() {
      return false;
   }

   public String getName() {
      // name holds either a String or an a.e.e.g_2 (bytes form). The first call converts it
      // with n() and stores the String, so later calls return it directly.
      Object ref = this.name;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         String s = ((a.e.e.g_2)ref).n();
         this.name = s;
         return s;
      }
   }

   public final a.e.e.z<String, String> getLabels() {
      // Never returns null: without a map it returns a.e.e.z.e(labelsDefault) and leaves the field
      // untouched.
      return this.labels == null ? a.e.e.z.e(LabelsHolder.labelsDefault) : this.labels;
   }

   @Override
   public AppContext.Builder a() {
      // Any message other than the default is merged into a new builder, so edits on that builder
      // start from this message's values.
      return this == defaultInstance ? new AppContext.Builder() : (new AppContext.Builder()).mergeFrom(this);
   }

   @Override
   public final boolean isInitialized() {
      // The first call stores 1, so later calls return true straight from the cached byte.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == (byte)1) {
         return true;
      } else if (isInitialized == (byte)0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final u0 j() {
      return this.b_4;
   }

   @Override
   public j0<AppContext> n() {
      return parser;
   }

   @Override
   public a.e.e.p.e_2 u() {
      a.e.e.p.e_2 table = DescriptorTable.type13;
      table.a(AppContext.class, AppContext.Builder.class);
      return table;
   }

   /**
    * Only field 2, the label map, is served here; any other number throws a RuntimeException whose
    * message ends with that number.
    */
   @Override
   public a.e.e.z v(int number) {
      switch(number) {
      case 2:
         return this.getLabels();
      default:
         int seed;
         throw new RuntimeException(new StringBuilder()
                 .append(DecoderEngine.decode((seed = DecoderEngine.nextSeed()) * 5 % seed != 0
                 ? DecoderEngine.unmask("%x ?=e{ n>ogyp{c1/p$u&=5!!:2:bex&ko(!w(", 66) : "\u001f;\"2>84o#,<k, -+\"e*6/#%-d}",
                 2)).append(number).toString());
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
      throw (T) e;
   }

   public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
      /**
       * Bit value 2 set means pages is an ArrayList owned by this builder and may be appended to;
       * clear means the list may be held elsewhere and must be copied before any append.
       */
      public int bitField0_;
      public a.e.e.z<String, String> labels;
      /**
       * When non-null, pages are held here instead of in pages, and f() takes them from its d().
       */
      public k0<AppContext, AppContext.Builder, Object> pagesBuilder;
      public Object name;
      public List<AppContext> pages;

      public Builder() {
         super(null);
         this.name = "";
         this.pages = Collections.emptyList();
         AppContext.isForceBuilderInitialization();
      }

      @Override
      public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 C(a.e.e.b0 other) {
         if (other instanceof AppContext) {
            this.mergeFrom((AppContext)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.z G(int number) {
         switch(number) {
         case 2:
            a.e.e.z<String, String> labels = this.labels;
            // Read-only access: a missing map is answered with a.e.e.z.e(labelsDefault) without
            // creating one, unlike H.
            return labels == null ? a.e.e.z.e(LabelsHolder.labelsDefault) : labels;
         default:
            int seed;
            throw new RuntimeException(new StringBuilder()
                    .append(DecoderEngine.unscramble((seed = DecoderEngine.nextKey()) * 2 % seed == 0 ? "D)7z9&m#0vak#v<?i'/nx-,qgw"
                    : DecoderEngine.decode("\ud83a\udf64", 19), 90, 4))
                    .append(number).toString());
         }
      }

      @Override
      public a.e.e.p.a_2 I_2(u0 unknownFields) {
         return (AppContext.Builder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.p.a_2 N_2(u0 unknownFields) {
         // Replaces the unknown fields outright and then calls K(); I_2, x and mergeUnknownFields
         // go through super.I_2 instead.
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public AppContext f() {
         AppContext result = new AppContext(this);
         result.name = this.name;
         a.e.e.z<String, String> labelsField = this.labels;
         if (labelsField == null) {
            labelsField = a.e.e.z.e(LabelsHolder.labelsDefault);
         }
         result.labels = labelsField;
         // Clearing this flag makes the next internalGetMutableLabels call replace the builder's
         // map with labels.d() before returning it.
         labelsField.a_5 = false;
         k0<AppContext, AppContext.Builder, Object> builder = this.pagesBuilder;
         List<AppContext> pagesList;
         if (builder == null) {
            if ((this.bitField0_ & 2) != 0) {
               // The list is frozen and bit value 2 cleared (-3 is ~2), so a later mergeFrom
               // copies into a new ArrayList instead of appending to the list the message now
               // holds.
               this.pages = Collections.unmodifiableList(this.pages);
               this.bitField0_ &= -3;
            }
            pagesList = this.pages;
         } else {
            pagesList = builder.d();
         }
         result.pages = pagesList;
         this.J();
         return result;
      }

      public final a.e.e.z<String, String> internalGetMutableLabels() {
         // K() runs before any write through the returned map.
         this.K();
         if (this.labels == null) {
            this.labels = a.e.e.z.k(LabelsHolder.labelsDefault);
         }

         if (!this.labels.a_5) {
            this.labels = this.labels.d();
         }

         return this.labels;
      }

      public AppContext.Builder mergeFromStream(a.e.e.h input, a.e.e.n extensionRegistry) {
         try {
            AppContext parsedMessage = null;

            try {
               // On a parse error the partial message from e.a is still merged in the finally
               // block before the exception from e.g() is thrown, so the builder keeps every field
               // read before the failure.
               parsedMessage = AppContext.parser.a(input, extensionRegistry);
            } catch (a.e.e.s e) {
               parsedMessage = (AppContext)e.a;
               throw e.g();
            } finally {
               if (parsedMessage != null) {
                  this.mergeFrom(parsedMessage);
               }

            }

            return this;
         } catch (Throwable e) {
            throw rethrow$(e);
         }
      }

      public AppContext.Builder mergeFrom(AppContext other) {
         if (other == AppContext.defaultInstance) {
            return this;
         } else {
            // Only a non-empty name overwrites; getName has just turned other.name into a String,
            // so that String is what gets copied.
            if (!other.getName().isEmpty()) {
               this.name = other.name;
               this.K();
            }

            // Runs even when other has no labels, so the builder's map is created and K() called
            // regardless.
            this.internalGetMutableLabels().j(other.getLabels());
            if (this.pagesBuilder == null) {
               if (!other.pages.isEmpty()) {
                  // Example: with an empty builder list and other holding [p1], the builder simply
                  // points at other's list with bit 2 clear; a later merge of [p2] sees bit 2
                  // clear, copies into a new ArrayList, sets the bit and appends, leaving the
                  // first list unchanged.
                  if (this.pages.isEmpty()) {
                     this.pages = other.pages;
                     this.bitField0_ &= -3;
                  } else {
                     if ((this.bitField0_ & 2) == 0) {
                        this.pages = new ArrayList<>(this.pages);
                        this.bitField0_ |= 2;
                     }
                     this.pages.addAll(other.pages);
                  }

                  this.K();
               }
            } else if (!other.pages.isEmpty()) {
               // If pagesBuilder.f() is true, that object is dropped and other's list is taken
               // over as in the branch above; otherwise the pages are passed to pagesBuilder.b.
               if (this.pagesBuilder.f()) {
                  this.pagesBuilder.a = null;
                  this.pagesBuilder = null;
                  this.pages = other.pages;
                  this.bitField0_ &= -3;
                  this.pagesBuilder = null;
               } else {
                  this.pagesBuilder.b(other.pages);
               }
            }

            this.mergeUnknownFields(other.b_4);
            this.K();
            return this;
         }
      }

      @Override
      public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.b0 d() {
         // d() and d_5() build through f() and then throw a.e.e.a_2.a_3.y(result) if the message
         // reports itself not initialized.
         AppContext result = this.f();
         if (!result.isInitialized()) {
            throw a.e.e.a_2.a_3.y(result);
         }
         return result;
      }

      @Override
      public a.e.e.b0.a_2 f0(u0 unknownFields) {
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.b0 i() {
         return AppContext.defaultInstance;
      }

      @Override
      public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
         if (other instanceof AppContext) {
            this.mergeFrom((AppContext)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 x(u0 unknownFields) {
         return (AppContext.Builder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.c0 d_5() {
         AppContext result = this.f();
         if (!result.isInitialized()) {
            throw a.e.e.a_2.a_3.y(result);
         }
         return result;
      }

      @Override
      public a.e.e.p.e_2 F() {
         a.e.e.p.e_2 table = DescriptorTable.type13;
         table.a(AppContext.class, AppContext.Builder.class);
         return table;
      }

      @Override
      public a.e.e.z H(int number) {
         switch(number) {
         case 2:
            // Mutable access that creates the map on first use; other numbers throw with the
            // number appended.
            return this.internalGetMutableLabels();
         default:
            int seed;
            throw new RuntimeException(new StringBuilder()
                    .append(DecoderEngine.unscramble((seed = DecoderEngine.nextKey()) * 5 % seed == 0 ? "D.eg5e;rh9;>7-r&y0-cd>jpo("
                    : DecoderEngine.permute(5, 56, "5I\0d5=\"(u#W&"), 83, 4))
                    .append(number).toString());
         }
      }

      @Override
      public AppContext.Builder clone() {
         return (AppContext.Builder)super.clone();
      }

      public final AppContext.Builder mergeUnknownFields(u0 unknownFields) {
         return (AppContext.Builder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.j.b_2 h() {
         return DescriptorTable.descriptor13;
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) {
         // r, t_3 and z all parse through mergeFromStream, which merges onto the builder's current
         // values rather than clearing them first.
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 s_3() {
         return this.clone();
      }

      @Override
      public a.e.e.a_2.a_3 t_3(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFromStream(input, extensionRegistry);
         return this;
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
         throw (T) e;
      }
   }

   public static final class LabelsHolder {
      /**
       * Default entry for the label map, with key and value both typed y0.b_2.l and defaulting to
       * ""; its d.f supplies the parser for each stream entry, and a.e.e.z.k and a.e.e.z.e build
       * maps from it.
       */
      public static final a.e.e.x<String, String> labelsDefault =
              a.e.e.x.t(DescriptorTable.nestedDescriptor13, y0.b_2.l, "", y0.b_2.l, "");
   }
}
