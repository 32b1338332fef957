/*
 * A generic type over T that declares no fields or methods and makes no use of T.
 */
package galbeza.framework.Network;

public class NetworkResponse<T> {
}
