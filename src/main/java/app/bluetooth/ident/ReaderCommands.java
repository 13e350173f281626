/*
 * Declares an empty package-private class; it has no members and no behavior.
 */
package app.bluetooth.ident;

class ReaderCommands {
}
