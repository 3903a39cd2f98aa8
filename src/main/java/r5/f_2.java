/*
 * Singleton context with no elements: fold returns the initial value untouched, get finds nothing,
 * removing a key changes nothing, and adding a context yields that context.
 */
package r5;

import java.io.Serializable;

public final class f_2 implements e_2, Serializable {
   private static final long serialVersionUID = 0L;
   public static final f_2 a = new f_2();

   private final Object readResolve() {
      // Deserialized copies are replaced by the shared instance a, so identity checks against a
      // keep holding.
      return a;
   }

   @Override
   public Object fold(Object initial, u5.c_2 operation) {
      v5.f_2.e(operation, "operation");
      return initial;
   }

   @Override
   public e_2.b_2 get(e_2.c_2 key) {
      v5.f_2.e(key, "key");
      return null;
   }

   @Override
   public int hashCode() {
      // Constant hash, consistent with there being a single meaningful instance.
      return 0;
   }

   @Override
   public e_2 minusKey(e_2.c_2 key) {
      v5.f_2.e(key, "key");
      return this;
   }

   @Override
   public e_2 plus(e_2 context) {
      v5.f_2.e(context, "context");
      return context;
   }

   @Override
   public String toString() {
      return "EmptyCoroutineContext";
   }

   private f_2() {
   }
}
