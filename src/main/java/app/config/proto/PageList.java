/*
 * Immutable message holding a text value and a list of ConfigBlock items, with a mutable Builder
 * that assembles or merges instances. Bytes reach it through PARSER, whose callback runs the
 * reading constructor. That constructor loops over tags, storing the value for tag 10 in text and
 * appending a parsed ConfigBlock for each tag 18, until tag 0 or an unhandled tag stops it.
 * Builder.mergeFromInput drives the same parser and merges the result. Builder.f produces an
 * instance, and d and d_5 add the initialized check. Message and builder share
 * SettingsDescriptors.entryFieldTable, and defaultInstance is the empty value that merging skips.
 */
package app.config.proto;

import a.e.e.b0;
import a.e.e.c0;
import a.e.e.e0;
import a.e.e.j0;
import a.e.e.k0;
import a.e.e.n;
import a.e.e.p;
import a.e.e.s;
import a.e.e.u0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageList extends p implements e0 {
   /**
    * Shared empty instance: a() gives a plain new Builder for it, and Builder.mergeFrom returns at
    * once when handed it.
    */
   public static final PageList defaultInstance = new PageList();
   /**
    * The callback only runs the reading constructor, so parse errors surface from there with the
    * partial message attached.
    */
   public static final j0<PageList> PARSER = new a.e.e.c_2() {
      @Override
      public PageList a(a.e.e.h input, n registry) throws s {
         return new PageList(input, registry);
      }
   };
   /**
    * Holds either a String or an a.e.e.g_2 value read from input. getText swaps the latter for its
    * String form on first read, and volatile makes that swap visible to other threads.
    */
   public volatile Object text;
   public List<ConfigBlock> items;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
    */
   public byte memoizedIsInitialized;

   public PageList(p.a_2 builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   public PageList() {
      this.memoizedIsInitialized = -1;
      this.text = "";
      this.items = Collections.emptyList();
   }

   public static boolean useFieldBuilders() {
      return false;
   }

   @Override
   public p.e_2 u() {
      p.e_2 ref = SettingsDescriptors.entryFieldTable;
      ref.a(PageList.class, PageList.Builder.class);
      return ref;
   }

   @Override
   public j0<PageList> n() {
      return PARSER;
   }

   public String getText() {
      Object ref = this.text;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         // Converts once and writes the String back, so later calls take the first branch.
         a.e.e.g_2 bs = (a.e.e.g_2)ref;
         String s = bs.n();
         this.text = s;
         return s;
      }
   }

   /**
    * A null registry fails with NullPointerException before anything is read.
    */
   public PageList(a.e.e.h input, n registry) throws s {
      this();
      if (registry == null) {
         throw new NullPointerException();
      } else {
         u0.b_2 unknownFields = u0.e();
         // Bit 1 records that items now points at this parse's own ArrayList rather than the
         // shared immutable empty list.
         int mutable_bitField0_ = 0;

         try {
            boolean done = false;

            while(!done) {
               int tag = input.l();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  text = input.k();
                  break;
               case 18:
                  // The first item swaps the empty list, which rejects add, for a fresh ArrayList;
                  // later items reuse it.
                  if ((mutable_bitField0_ & 1) == 0) {
                     items = new ArrayList<>();
                     mutable_bitField0_ |= 1;
                  }

                  items.add(input.h(ConfigBlock.PARSER, registry));
                  break;
               default:
                  // A tag that y does not accept ends the loop, just like tag 0.
                  if (!y(input, unknownFields, registry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (s e) {
            // The partially filled message rides on the exception, so Builder.mergeFromInput can
            // still merge what was read.
            e.a = this;
            throw e;
         } catch (IOException ioException) {
            s wrapped = new s(ioException);
            wrapped.a = this;
            throw wrapped;
         } finally {
            if ((mutable_bitField0_ & 1) != 0) {
               items = Collections.unmodifiableList(items);
            }

            this.b_4 = unknownFields.d_5();
         }

      }
   }

   @Override
   public PageList.Builder a() {
      return this == defaultInstance ? new PageList.Builder() : (new PageList.Builder()).mergeFrom(this);
   }

   @Override
   public b0.a_2 l() {
      return defaultInstance.a();
   }

   @Override
   public b0 i() {
      return defaultInstance;
   }

   @Override
   public final u0 j() {
      return this.b_4;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof PageList)) {
         return super.equals(obj);
      } else {
         PageList other = (PageList)obj;
         // Equal only when text, items and unknown fields (b_4) all match; any non-PageList object
         // goes to super.equals.
         return !this.getText().equals(other.getText()) ? false : (!this.items.equals(other.items) ? false : this.b_4.equals(other.b_4));
      }
   }

   @Override
   public int hashCode() {
      // a_5 caches the hash with 0 as "not computed", so a hash that works out to 0 is recomputed
      // on every call.
      if (a_5 != 0) {
         return a_5;
      } else {
         int hash = 41;
         hash = 19 * hash + SettingsDescriptors.entryDescriptor.hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getText().hashCode();
         // Items enter the hash only when non-empty, so an empty list leaves just the descriptor,
         // text and unknown-field terms.
         if (this.items.size() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.items.hashCode();
         }

         hash = 29 * hash + this.b_4.hashCode();
         a_5 = hash;
         return hash;
      }
   }

   @Override
   public final boolean isInitialized() {
      // No fields are checked here, so an unset cache (-1) becomes 1 and the answer is true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Bit 1 of bitField0 marks items as this builder's own ArrayList; a cleared bit means the list
    * may be shared and must be copied before any add.
    */
   public static final class Builder extends p.a_2 implements e0 {
      public int bitField0;
      public k0<ConfigBlock, ConfigBlock.Builder, Object> itemsBuilder;
      public Object text = "";
      public List<ConfigBlock> items = Collections.emptyList();

      public Builder() {
         super(null);
         // The returned false is ignored; nothing is set up here.
         PageList.useFieldBuilders();
      }

      @Override
      public p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
         F().b(field).b(this, value);
         return this;
      }

      @Override
      public b0.a_2 C(b0 other) {
         if (other instanceof PageList) {
            mergeFrom((PageList)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public p.a_2 I_2(u0 unknownFields) {
         return (PageList.Builder)super.I_2(unknownFields);
      }

      @Override
      public p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
         F().b(field).e(this, value);
         return this;
      }

      @Override
      public p.a_2 N_2(u0 unknownFields) {
         this.c = unknownFields;
         K();
         return this;
      }

      @Override
      public PageList f() {
         // text is copied as stored, String or not, so no conversion happens at build time.
         PageList result = new PageList(this);
         result.text = this.text;
         k0<ConfigBlock, ConfigBlock.Builder, Object> builder = this.itemsBuilder;
         List<ConfigBlock> builtItems;
         if (builder == null) {
            // Wrapping the list read-only and clearing bit 1 hands it to the result; a later merge
            // copies it before adding, so the built message stays unchanged.
            if ((this.bitField0 & 1) != 0) {
               this.items = Collections.unmodifiableList(this.items);
               this.bitField0 &= ~1;
            }
            builtItems = this.items;
         } else {
            builtItems = builder.d();
         }
         result.items = builtItems;
         J();
         return result;
      }

      public PageList.Builder mergeFromInput(a.e.e.h input, n registry) throws IOException {
         PageList parsed = null;
         try {
            parsed = PageList.PARSER.a(input, registry);
         } catch (s e) {
            // On failure the partial message attached by the constructor is taken, so the finally
            // block still merges it before e.g() is thrown.
            parsed = (PageList)e.a;
            throw e.g();
         } finally {
            if (parsed != null) {
               mergeFrom(parsed);
            }
         }
         return this;
      }

      /**
       * Non-empty text replaces ours, while empty text never clears it. Items are appended: this
       * [A] merged with other [B, C] copies [A] into a new ArrayList and then adds, giving [A, B,
       * C].
       */
      public PageList.Builder mergeFrom(PageList other) {
         if (other == PageList.defaultInstance) {
            return this;
         }
         if (!other.getText().isEmpty()) {
            this.text = other.text;
            K();
         }
         if (this.itemsBuilder == null) {
            if (!other.items.isEmpty()) {
               // An empty list here is simply replaced by other's list, shared, with bit 1 cleared
               // so the next append copies it first.
               if (this.items.isEmpty()) {
                  this.items = other.items;
                  this.bitField0 &= ~1;
               } else {
                  if ((this.bitField0 & 1) == 0) {
                     this.items = new ArrayList<>(this.items);
                     this.bitField0 |= 1;
                  }
                  this.items.addAll(other.items);
               }
               K();
            }
         } else if (!other.items.isEmpty()) {
            // When itemsBuilder.f() returns true the builder is dropped and other's list is taken
            // over directly; otherwise other's items go to itemsBuilder.b.
            if (this.itemsBuilder.f()) {
               this.itemsBuilder.a = null;
               this.itemsBuilder = null;
               this.items = other.items;
               this.bitField0 &= ~1;
               this.itemsBuilder = null;
            } else {
               this.itemsBuilder.b(other.items);
            }
         }
         mergeUnknownFields(other.b_4);
         K();
         return this;
      }

      @Override
      public b0.a_2 b(a.e.e.j.g_2 field, Object value) {
         F().b(field).e(this, value);
         return this;
      }

      @Override
      public b0 d() {
         // Builds through f, then throws what a_3.y returns if the result reports it is not
         // initialized; d_5 below does the same.
         PageList result = f();
         if (!result.isInitialized()) {
            throw a.e.e.a_2.a_3.y(result);
         }
         return result;
      }

      @Override
      public b0.a_2 f0(u0 unknownFields) {
         this.c = unknownFields;
         K();
         return this;
      }

      @Override
      public b0.a_2 g(a.e.e.j.g_2 field, Object value) {
         F().b(field).b(this, value);
         return this;
      }

      @Override
      public b0 i() {
         return PageList.defaultInstance;
      }

      @Override
      public a.e.e.a_2.a_3 u_2(b0 other) {
         if (other instanceof PageList) {
            mergeFrom((PageList)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 x(u0 unknownFields) {
         return (PageList.Builder)super.I_2(unknownFields);
      }

      @Override
      public c0 d_5() {
         PageList result = f();
         if (!result.isInitialized()) {
            throw a.e.e.a_2.a_3.y(result);
         }
         return result;
      }

      @Override
      public p.e_2 F() {
         p.e_2 ref = SettingsDescriptors.entryFieldTable;
         ref.a(PageList.class, PageList.Builder.class);
         return ref;
      }

      @Override
      public PageList.Builder clone() {
         return (PageList.Builder)super.clone();
      }

      public final PageList.Builder mergeUnknownFields(u0 unknownFields) {
         return (PageList.Builder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.j.b_2 h() {
         return SettingsDescriptors.entryDescriptor;
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      /**
       * r, t_3 and z all parse and merge through mergeFromInput, differing only in return type.
       */
      @Override
      public a.e.e.b_2.a_2 r(a.e.e.h input, n registry) throws IOException {
         mergeFromInput(input, registry);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 s_3() {
         return clone();
      }

      @Override
      public a.e.e.a_2.a_3 t_3(a.e.e.h input, n registry) throws IOException {
         mergeFromInput(input, registry);
         return this;
      }

      @Override
      public c0.a_2 z(a.e.e.h input, n registry) throws IOException {
         mergeFromInput(input, registry);
         return this;
      }
   }
}
