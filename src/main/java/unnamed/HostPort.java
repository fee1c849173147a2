/*
 * Splits a "host:port" string into a host and a port, falling back to a default port when the port
 * part is absent, not numeric, or not positive. toSocketAddress builds on parse to produce an
 * InetSocketAddress from the same string.
 */
package unnamed;

import java.net.InetSocketAddress;

public final class HostPort {

    public int port;
    public String host;

    public HostPort(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static HostPort parse(String hostPort, int defaultPort) {
        // lastIndexOf splits at the final colon, so "a:b:80" gives host "a:b" and port 80.
        int colonPos = hostPort.lastIndexOf(":");
        int port = defaultPort;
        String host = hostPort;
        if (colonPos != -1) {
            host = hostPort.substring(0, colonPos);

            try {
                port = Integer.parseInt(hostPort.substring(colonPos + 1));
            } catch (NumberFormatException e) {
                port = defaultPort;
            }

            // "db:0" or "db:-5" parse to a number but still fall back to defaultPort.
            if(port <= 0){
                port = defaultPort;
            }
        }
        return new HostPort(host, port);
    }

    public static InetSocketAddress toSocketAddress(String hostPort, int defaultPort) {
        HostPort hp = parse(hostPort, defaultPort);
        // Ports above 65535 get through parse, but the InetSocketAddress constructor rejects them.
        return new InetSocketAddress(hp.getHost(), hp.getPort());
    }

    public int getPort() {
        return port;
    }

    public String getHost() {
        return host;
    }

    @Override
    public String toString() {
        // The port is left out when it is not positive, which only happens when defaultPort itself
        // was zero or less.
        return port > 0 ? host + ":" + port : host;
    }
}
