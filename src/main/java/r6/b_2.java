/*
 * Android subclass of k_2 that keeps the socket adapters supported on this device and hands TLS
 * setup and protocol lookup for each socket to the first adapter that accepts it. Trust cleaners
 * come from s6.d_2.d when available, and cleartext permission comes from the platform
 * NetworkSecurityPolicy.
 */
package r6;

import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import s6.l_2;
import s6.m_2;

public final class b_2 extends k_2 {
   public static final b_2.a_2 f = new b_2.a_2(null);
   /**
    * Computed once at class load: needs k_2.c.h() and API level 29 or newer, so on API 28 it is
    * false whatever h() returns.
    */
   private static final boolean e = k_2.c.h() && Build.VERSION.SDK_INT >= 29;
   private final List d;

   public b_2() {
      // Order matters: e and g take the first matching adapter, so s6.c_2's adapter is tried
      // before the three l_2 wrappers.
      Iterable candidates = p5.j_2.i(new m_2[]{s6.c_2.a.a(), new l_2(s6.h_2.g.d()), new l_2(s6.k_2.b.a()),
              new l_2(s6.i_2.b.a())});
      ArrayList list = new ArrayList<>();
      // keep only the adapters that are supported on this device
      for (Object candidate : candidates) {
         if (((m_2) candidate).c()) {
            list.add(candidate);
         }
      }
      this.d = list;
   }

   public static final boolean p() {
      return e;
   }

   @Override
   public u6.c_2 c(X509TrustManager trustManager) {
      v5.f_2.e(trustManager, "trustManager");
      u6.c_2 cleaner = s6.d_2.d.a(trustManager);
      // A null from s6.d_2.d falls back to the k_2 implementation; otherwise that cleaner is
      // returned.
      return cleaner == null ? super.c(trustManager) : cleaner;
   }

   @Override
   public void e(SSLSocket sslSocket, String hostname, List protocols) {
      v5.f_2.e(sslSocket, "sslSocket");
      v5.f_2.e(protocols, "protocols");
      Iterator iterator = this.d.iterator();
      Object candidate;
      // first adapter that matches this socket
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (!((m_2) candidate).a(sslSocket));
      // When no adapter matches, candidate ends as null and the socket is not configured.
      m_2 socketAdapter = (m_2) candidate;
      if (socketAdapter != null) {
         socketAdapter.d(sslSocket, hostname, protocols);
      }
   }

   @Override
   public String g(SSLSocket sslSocket) {
      v5.f_2.e(sslSocket, "sslSocket");
      Iterator iterator = this.d.iterator();
      Object candidate;
      // first adapter that matches this socket
      do {
         if (!iterator.hasNext()) {
            candidate = null;
            break;
         }
         candidate = iterator.next();
      } while (!((m_2) candidate).a(sslSocket));
      m_2 socketAdapter = (m_2) candidate;
      return socketAdapter != null ? socketAdapter.b(sslSocket) : null;
   }

   @Override
   public boolean i(String hostname) {
      v5.f_2.e(hostname, "hostname");
      return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
   }

   public static final class a_2 {
      public a_2(v5.d_2 marker) {
         this();
      }

      public final k_2 a() {
         // Yields null when the flag is false, so callers must handle null below API 29.
         return this.b() ? new b_2() : null;
      }

      public final boolean b() {
         return b_2.p();
      }

      private a_2() {
      }
   }
}
