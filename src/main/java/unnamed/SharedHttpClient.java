/*
 * A process-wide Apache HttpClient shared through getInstance, which builds it once under the
 * class lock and then returns the same object. The client is tuned for HTTP/1.1 with
 * stale-connection checks and a fixed user agent; redirects are followed, while authentication and
 * Expect: 100-continue are disabled. Requests go through execute, which passes them to the wrapped
 * DefaultHttpClient.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class SharedHttpClient {
   public final DefaultHttpClient httpClient;

   /**
    * Created lazily by getInstance.
    */
   public static SharedHttpClient instance;

   public SharedHttpClient(ClientConnectionManager connman, HttpParams params) {
      this.httpClient = new DefaultHttpClient(connman, params);
   }

   public SharedHttpClient(HttpParams params) {
      this.httpClient = new DefaultHttpClient(params);
   }

   public static synchronized SharedHttpClient getInstance() {
      if (instance == null) {
         HttpParams params = new BasicHttpParams();
         HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
         HttpConnectionParams.setStaleCheckingEnabled(params, true);
         params.setBooleanParameter("http.protocol.expect-continue", false);
         // Pool limits are 50 connections in total and 30 per route, with 1 s to wait for a free
         // pooled connection.
         ConnManagerParams.setMaxTotalConnections(params, 50);
         ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(30));
         ConnManagerParams.setTimeout(params, 1000L);
         // Allows 20 s to connect and 30 s of read inactivity before a timeout.
         HttpConnectionParams.setConnectionTimeout(params, 20000);
         HttpConnectionParams.setSoTimeout(params, 30000);
         HttpConnectionParams.setSocketBufferSize(params, 16384);
         HttpProtocolParams.setUseExpectContinue(params, false);
         HttpClientParams.setRedirecting(params, true);
         HttpClientParams.setAuthenticating(params, false);
         HttpProtocolParams.setUserAgent(params, "msp");

         try {
            SSLSocketFactory factory = SSLSocketFactory.getSocketFactory();
            // Strict hostname verification is applied to HTTPS connections.
            factory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
            Scheme https = new Scheme("https", factory, 443);
            Scheme http = new Scheme("http", PlainSocketFactory.getSocketFactory(), 80);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(https);
            schemeRegistry.register(http);
            // The thread-safe manager lets the single shared client serve concurrent requests.
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
            instance = new SharedHttpClient(manager, params);
         } catch (Exception e) {
            // If building the HTTPS/HTTP scheme setup throws, the client is created from the same
            // params with its default connection manager.
            instance = new SharedHttpClient(params);
         }
      }

      return instance;
   }

   public final HttpResponse execute(HttpUriRequest request) throws Exception {
      HttpResponse result;
      try {
         // Exceptions from the underlying client are rethrown unchanged.
         HttpResponse response = this.httpClient.execute(request);
         result = response;
      } catch (Exception e) {
         throw e;
      }

      return result;
   }
}
