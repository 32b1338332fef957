/*
 * A public class in the network package that declares no fields or methods.
 */
package galbeza.framework.Network;

public class ClientURLConnection {
}
