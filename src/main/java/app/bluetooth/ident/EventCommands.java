/*
 * Holds a TextConverter and the SerialProtocol link it is given; it has no methods beyond its
 * constructor.
 */
package app.bluetooth.ident;

class EventCommands {

    private TextConverter converter;
    private SerialProtocol link;
    private final String label = "Event";

    EventCommands(SerialProtocol device) {
        converter = new TextConverter();
        link = device;
    }
}
