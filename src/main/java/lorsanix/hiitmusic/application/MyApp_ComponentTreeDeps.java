/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package lorsanix.hiitmusic.application;

public final class MyApp_ComponentTreeDeps {
}
