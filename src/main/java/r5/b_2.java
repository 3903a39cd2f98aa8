/*
 * Key that stores a base key and a safeCast function; a(key) matches itself or that base, and
 * b(element) runs an element through safeCast.
 */
package r5;

public abstract class b_2 implements e_2.c_2 {
   private final u5.b_2 a_4;
   private final e_2.c_2 b;

   public b_2(e_2.c_2 baseKey, u5.b_2 safeCast) {
      v5.f_2.e(baseKey, "baseKey");
      v5.f_2.e(safeCast, "safeCast");
      this.a_4 = safeCast;
      // nested keys resolve to the outermost base key
      this.b = baseKey instanceof b_2 ? ((b_2) baseKey).b : baseKey;
   }

   public final boolean a(e_2.c_2 key) {
      v5.f_2.e(key, "key");
      // Compares by identity, not equals, so only this instance or the stored base key match.
      return key == this || this.b == key;
   }

   public final e_2.b_2 b(e_2.b_2 element) {
      v5.f_2.e(element, "element");
      return (e_2.b_2) this.a_4.c(element);
   }
}
