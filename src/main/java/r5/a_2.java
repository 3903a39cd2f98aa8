/*
 * Abstract element that holds its own key; fold, get, minusKey and plus are each handed, together
 * with this element, to static helpers in e_2.b_2.a_2.
 */
package r5;

public abstract class a_2 implements e_2.b_2 {
   private final e_2.c_2 key;

   public a_2(e_2.c_2 key) {
      v5.f_2.e(key, "key");
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, u5.c_2 operation) {
      return (R) e_2.b_2.a_2.a(this, initial, operation);
   }

   @Override
   public <E extends e_2.b_2> E get(e_2.c_2 key) {
      return (E) e_2.b_2.a_2.b(this, key);
   }

   @Override
   public e_2.c_2 getKey() {
      // The key is final and fixed at construction, so every call returns the same instance.
      return this.key;
   }

   @Override
   public e_2 minusKey(e_2.c_2 key) {
      return e_2.b_2.a_2.c(this, key);
   }

   @Override
   public e_2 plus(e_2 context) {
      return e_2.b_2.a_2.d(this, context);
   }
}
