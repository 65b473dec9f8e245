/*
 * Models a message of two strings, first (tag 10) and second (tag 18), with a builder and a stream
 * parser that produce it. The stream constructor reads tags until 0 or until y() declines one,
 * storing raw values that getFirst and getSecond decode on first read; PARSER wraps that
 * constructor. StringPairBuilder.mergeFrom(input, ...) runs PARSER and merges the result, or on
 * failure the partial message attached to the exception. The builder's f() copies both fields into
 * a new StringPair, and DEFAULT_INSTANCE is the empty pair that merges skip.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

public final class StringPair extends a.e.e.p implements a.e.e.e0 {
   public byte memoizedIsInitialized = -1;
   /**
    * Each holds a String or a raw a.e.e.g_2 value; the getters replace the raw value with the
    * decoded String, and volatile publishes that write to other threads.
    */
   public volatile Object first_;
   public volatile Object second_;
   public static final StringPair DEFAULT_INSTANCE;
   public static final j0<StringPair> PARSER;

   public StringPair(a.e.e.p.a_2 builder) {
      super(builder);
   }

   public StringPair() {
      this.first_ = "";
      this.second_ = "";
   }

   public static boolean alwaysUseFieldBuilders() {
      return false;
   }

   /**
    * The first read of a raw value pays for n() once, and later reads return the stored String.
    */
   public String getFirst() {
      Object value = this.first_;
      if (value instanceof String) {
         return (String)value;
      } else {
         String decoded = ((a.e.e.g_2)value).n();
         this.first_ = decoded;
         return decoded;
      }
   }

   public String getSecond() {
      Object value = this.second_;
      if (value instanceof String) {
         return (String)value;
      } else {
         String decoded = ((a.e.e.g_2)value).n();
         this.second_ = decoded;
         return decoded;
      }
   }

   @Override
   public final boolean isInitialized() {
      // With no required fields, the first call records 1 and returns true.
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
      } else if (!(other instanceof StringPair)) {
         return super.equals(other);
      } else {
         StringPair pair = (StringPair)other;
         // Compared through the getters, so a raw field and a decoded field with the same text are
         // equal; b_4 is compared last.
         if (!this.getFirst().equals(pair.getFirst())) {
            return false;
         } else if (!this.getSecond().equals(pair.getSecond())) {
            return false;
         } else {
            return this.b_4.equals(pair.b_4);
         }
      }
   }

   @Override
   public int hashCode() {
      // a_5 caches the result, with 0 meaning not computed. Example: with seed h from
      // hashDescriptor and both strings empty (hashCode 0), hash = ((h * 37 + 2) * 53) * 29 +
      // b_4.hashCode(); for h = 1 that is 2067 * 29 = 59943 plus b_4's hash.
      if (this.a_5 != 0) {
         return this.a_5;
      } else {
         int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor10, 779, 37, 1, 53);
         hash = ((this.getFirst().hashCode() + hash) * 37 + 2) * 53;
         hash = (this.getSecond().hashCode() + hash) * 29;
         return this.a_5 = this.b_4.hashCode() + hash;
      }
   }

   @Override
   public StringPair.StringPairBuilder a() {
      StringPair.StringPairBuilder builder;
      // The default instance yields a bare builder, and any other pair is merged into a new
      // builder.
      if (this == DEFAULT_INSTANCE) {
         builder = new StringPair.StringPairBuilder();
      } else {
         builder = new StringPair.StringPairBuilder();
         builder.mergeFrom(this);
      }

      return builder;
   }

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
   public j0<StringPair> n() {
      return PARSER;
   }

   @Override
   public a.e.e.p.e_2 u() {
      // Each call registers this class and its builder with type10 before returning it.
      a.e.e.p.e_2 table = DescriptorTable.type10;
      table.a(StringPair.class, StringPair.StringPairBuilder.class);
      return table;
   }

   /**
    * Rethrows any Throwable without declaring it, relying on the erased cast to T.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // DEFAULT_INSTANCE is set before PARSER, and the builder detects it by identity in
      // mergeFrom.
      DEFAULT_INSTANCE = new StringPair();
      PARSER = new a.e.e.c_2<StringPair>() {
         @Override
         public StringPair a(a.e.e.h input, a.e.e.n extensionRegistry) {
            return new StringPair(input, extensionRegistry);
         }
      };
   }

   public static final class StringPairBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
      /**
       * Hold Strings or raw values as copied from a merged pair; f() passes them on unchanged.
       */
      public Object first_;
      public Object second_;

      @Override
      public a.e.e.j.b_2 h() {
         return DescriptorTable.descriptor10;
      }

      public StringPairBuilder() {
         super(null);
         this.first_ = "";
         this.second_ = "";
         StringPair.alwaysUseFieldBuilders();
      }

      @Override
      public a.e.e.p.e_2 F() {
         a.e.e.p.e_2 table = DescriptorTable.type10;
         table.a(StringPair.class, StringPair.StringPairBuilder.class);
         return table;
      }

      @Override
      public StringPair.StringPairBuilder clone() {
         return (StringPair.StringPairBuilder)super.clone();
      }

      @Override
      public a.e.e.a_2.a_3 x(u0 unknownFields) {
         return (StringPair.StringPairBuilder)super.I_2(unknownFields);
      }

      /**
       * Parses with PARSER and merges the result. On a.e.e.s, the partial pair from e.a is merged
       * before the exception from e.g() propagates, so a field read before the failure still
       * reaches this builder.
       */
      public StringPair.StringPairBuilder mergeFrom(a.e.e.h input, a.e.e.n extensionRegistry) {
         try {
            StringPair partial = null;
            StringPair parsed;
            try {
               try {
                  // keeps the checked-exception handler below compilable
                  if (false) {
                     throw (a.e.e.s) null;
                  }
                  parsed = StringPair.PARSER.a(input, extensionRegistry);
               } catch (a.e.e.s e) {
                  partial = (StringPair)e.a;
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
       * A non-empty field overwrites this builder's value and an empty one leaves it alone, so
       * merging can set a field but never clear it. Example: merging ("a", "") into a builder
       * holding ("x", "y") gives ("a", "y").
       */
      public StringPair.StringPairBuilder mergeFrom(StringPair other) {
         if (other == StringPair.DEFAULT_INSTANCE) {
            return this;
         } else {
            if (!other.getFirst().isEmpty()) {
               this.first_ = other.first_;
               this.K();
            }

            if (!other.getSecond().isEmpty()) {
               this.second_ = other.second_;
               this.K();
            }

            this.mergeUnknownFields(other.b_4);
            this.K();
            return this;
         }
      }

      public final StringPair.StringPairBuilder mergeUnknownFields(u0 unknownFields) {
         return (StringPair.StringPairBuilder)super.I_2(unknownFields);
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public a.e.e.a_2.a_3 s_3() {
         return this.clone();
      }

      @Override
      public a.e.e.b0 d() {
         // A fresh StringPair reports initialized, so this returns f()'s result.
         StringPair result = this.f();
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

      @Override
      public StringPair f() {
         // Copies the raw field objects into the result without decoding them; the result's
         // getters decode on first read.
         StringPair result = new StringPair(this);
         result.first_ = this.first_;
         result.second_ = this.second_;
         this.J();
         return result;
      }

      @Override
      public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
         if (other instanceof StringPair) {
            this.mergeFrom((StringPair)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.b0.a_2 C(a.e.e.b0 other) {
         if (other instanceof StringPair) {
            this.mergeFrom((StringPair)other);
         } else {
            super.u_2(other);
         }
         return this;
      }

      @Override
      public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).b(this, value);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
         this.F().b(field).e(this, value);
         return this;
      }

      @Override
      public a.e.e.p.a_2 N_2(u0 unknownFields) {
         // Replaces the unknown fields outright instead of merging them through the superclass as
         // I_2 does.
         this.c = unknownFields;
         this.K();
         return this;
      }

      @Override
      public a.e.e.p.a_2 I_2(u0 unknownFields) {
         return (StringPair.StringPairBuilder)super.I_2(unknownFields);
      }

      @Override
      public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.a_2.a_3 t_3(a.e.e.h input, a.e.e.n extensionRegistry) {
         this.mergeFrom(input, extensionRegistry);
         return this;
      }

      @Override
      public a.e.e.b0.a_2 f0(u0 unknownFields) {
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
         return StringPair.DEFAULT_INSTANCE;
      }

      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }

   /**
    * Reads a pair from input; a null extensionRegistry throws before anything is read.
    */
   public StringPair(a.e.e.h input, a.e.e.n extensionRegistry) {
      try {
         this.first_ = "";
         this.second_ = "";
         if (extensionRegistry == null) {
            throw new NullPointerException();
         }

         u0.b_2 unknownFields = u0.e();
         boolean done = false;
         while (!done) {
            try {
               try {
                  // keeps the checked-exception handlers below compilable
                  if (false) {
                     throw (a.e.e.s) null;
                  }
                  // Tag 10 is (1 << 3) | 2 for first and tag 18 is (2 << 3) | 2 for second, and a
                  // repeated tag overwrites the earlier value. Tag 0, or a false result from y(),
                  // ends the loop.
                  int tag = input.l();
                  switch (tag) {
                     case 0:
                        done = true;
                        break;
                     case 10:
                        this.first_ = input.k();
                        break;
                     case 18:
                        this.second_ = input.k();
                        break;
                     default:
                        if (!this.y(input, unknownFields, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               } catch (a.e.e.s e) {
                  // The partly read pair rides on the exception for the builder's mergeFrom;
                  // IOExceptions are wrapped so they carry it too.
                  e.a = this;
                  throw e;
               } catch (IOException e) {
                  a.e.e.s wrapped = new a.e.e.s(e);
                  wrapped.a = this;
                  throw wrapped;
               }
            } catch (Throwable t) {
               // Unknown fields read so far are stored even on failure, so the attached partial
               // pair holds everything read before the error.
               this.b_4 = unknownFields.d_5();
               throw t;
            }
         }

         this.b_4 = unknownFields.d_5();
      } catch (Throwable t) {
         throw rethrowUnchecked(t);
      }
   }
}
