// Stand-in for the consent SDK's supplier of its service client.
package app.consent;

public interface ClientSupplier {
    Object createClient();
}
