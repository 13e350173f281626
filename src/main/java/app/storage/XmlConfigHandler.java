/*
 * Keeps one parsed XML configuration in memory, reads and writes single settings by tag name, and
 * writes the tree back to a file path or a content URI. load either parses one file on its own, or
 * parses a reference file plus a configuration stream. In the second case, a background thread
 * then copies into the configuration each leaf value whose tag name also exists in the reference
 * with different text. The public methods and that task all lock the handler, so they never
 * interleave, but a caller returning from load may still run before the comparison starts. load or
 * loadDefaults must succeed before values are read or written.
 */
package app.storage;

import android.net.Uri;
import android.util.Log;

import com.solnoria.configurator.App;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlConfigHandler implements Serializable {

    private String LOG_TAG = "XMLHandler";

    /**
     * The tree every getter and setter works on. It is null until a load succeeds, and until then
     * getValue returns an empty string and setValue returns false.
     */
    private Document document = null;
    /**
     * Set only by load when onlyRefFile is false, and read only by the comparison task.
     */
    private Document referenceDocument = null;

    private void startComparison(){
        // Each call starts a new thread. Its outcome shows only as the changed document and the
        // log line at the end.
        new Thread(new CompareTask()).start();
    }

    private class CompareTask implements Runnable{

        @Override
        public void run() {
            // Locks the same monitor the synchronized methods use, so the whole pass waits for any
            // running call. The setValue calls inside re-enter this lock.
            synchronized (XmlConfigHandler.this) {

            // "*" returns all elements in document order, including parent elements, so every
            // configuration element is checked against every reference element.
            NodeList cfgList = document.getElementsByTagName("*");
            NodeList refList = referenceDocument.getElementsByTagName("*");

            Node cfgElement;
            Node refElement;

            for (int i = 0; i < cfgList.getLength(); i++) {
                cfgElement = cfgList.item(i);
                //Usually double check for node type is not required
                /* Exclude Tags with additional Child Nodes */
                if (cfgElement.getNodeType() == Node.ELEMENT_NODE) {

                    // Look up same setting by name in reference config file
                    for (int i2 = 0; i2 < refList.getLength(); i2++){
                        refElement = refList.item(i2);
                        if (refElement.getNodeType() == Node.ELEMENT_NODE) {
                            // Only leaves count, meaning elements with at most one child node such
                            // as <volume>loud</volume>. Matching is by tag name alone, ignoring
                            // parents, and the break stops at the first reference element with
                            // that name whose text differs.
                            if ((cfgElement.getChildNodes().getLength() <= 1)
                                    && Objects.equals(cfgElement.getNodeName(), refElement.getNodeName())
                                    && !Objects.equals(cfgElement.getTextContent(), refElement.getTextContent())) {
                            // setValue writes to the first element with this name in the whole
                            // document, not necessarily cfgElement. With duplicate tag names, that
                            // first one is overwritten each time.
                            setValue(cfgElement.getNodeName(), refElement.getTextContent());
                            break;
                            }
                        }
                    }
                }

            }
            }
            Log.d(LOG_TAG, "compareXML finished");
        }
    }

    /**
     * Returns the text of the first child node of the first element named key, so for
     * <a>x<b/>y</a> it returns "x". It returns an empty string when that element has no children,
     * or when it is missing, because the resulting exception is caught and logged.
     */
    public synchronized String getValue(final String key){
        String value = "";
        try {
            NodeList nl = document.getElementsByTagName(key).item(0).getChildNodes();
            if (nl.getLength()>0) value = nl.item(0).getTextContent();
        } catch (Exception ex) {
            Log.e(LOG_TAG, "getValue() failed: " + ex.getMessage());
        }

        return value;
    }

    /**
     * Replaces the document with one parsed from the stream, leaves referenceDocument as it is and
     * starts no comparison. The caller still owns the stream, which is not closed here.
     */
    public synchronized boolean loadDefaults(InputStream inputStream) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            document = db.parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * With onlyRefFile true, refFilePath is parsed as the configuration itself and cfgFileStream
     * is ignored. Otherwise refFilePath is the reference and cfgFileStream is the configuration.
     * Any parse or I/O failure returns false, possibly after referenceDocument has already been
     * replaced.
     */
    public synchronized boolean load(Boolean onlyRefFile, String refFilePath, InputStream cfgFileStream) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // A null onlyRefFile fails to unbox with a NullPointerException, which is caught
            // below, so load returns false.
            if (!onlyRefFile){
                InputStream refFileStream;
                DocumentBuilder db = dbf.newDocumentBuilder();

                // Content URIs are opened through the content resolver; any other string is
                // treated as a file path.
                if (FileUtils.isContentUri(refFilePath)){
                    refFileStream = App.getContext().getContentResolver().openInputStream(Uri.parse(refFilePath));
                }else {
                    refFileStream = new FileInputStream(refFilePath);
                }
                try {
                    referenceDocument = db.parse(refFileStream);
                } finally {
                    refFileStream.close();
                }
                db = dbf.newDocumentBuilder();
                document = db.parse(cfgFileStream);
            }else {
                // This branch opens refFilePath as a plain file, without the content URI check
                // used above.
                FileInputStream inStream = new FileInputStream(refFilePath);
                try {
                    DocumentBuilder db = dbf.newDocumentBuilder();
                    document = db.parse(inStream);
                } finally {
                    inStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (!onlyRefFile) {
            // The comparison thread starts while this method still holds the lock, so it blocks
            // until load returns.
            startComparison();
        }

        return true;
    }

    /**
     * Writes into the first element named key. If that element has a first child, the child's node
     * value is replaced, which changes the text of a text child, while the DOM ignores it for an
     * element child and true is still returned. With no children, setTextContent adds a text node.
     * A missing key throws inside the try, is logged and returns false.
     */
    public synchronized boolean setValue(String key, String value) {
        try {
            Node node = document.getElementsByTagName(key).item(0);
            Node textNode = document.getElementsByTagName(key).item(0).getFirstChild();
            if (textNode != null) textNode.setNodeValue(value);
            else node.setTextContent(value);
        } catch (Exception ex) {
            Log.e(LOG_TAG, "Save value failed: " + ex.getMessage());
            return false;
        }
        return true;
    }

    public synchronized boolean save(String file) {
        try {
            final StringWriter writer = new StringWriter();
            final StreamResult result = new StreamResult(writer);
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The first transform runs on an empty DOMSource with the declaration enabled, and the
            // second appends the document with the declaration disabled, both into the same
            // writer, so the declaration is written once ahead of the tree.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(), result);

            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(document), result);
            /* Expand self-closing tags into start and end tags */
            String xmlStr = writer.toString();
            // Each pass rewrites the first "/>" left in the string, so the loop ends once none
            // remain. For '<a x="1"/>' the tag name "a" is taken from after the last '<' up to the
            // first whitespace, giving '<a x="1"></a>'.
            while (xmlStr.contains("/>")){
                String firstString = xmlStr.substring(0, xmlStr.indexOf("/>") + 2);
                String secondString = xmlStr.substring(xmlStr.indexOf("/>") + 2, xmlStr.length());
                int firstFromLast = firstString.lastIndexOf("<");
                String tag = firstString.substring(firstFromLast + 1, firstString.length() - 2);
                tag = tag.trim().split("\\s+")[0];
                tag = "</" + tag + ">";
                firstString = firstString.replace("/>", ">") + tag;
                xmlStr = firstString + secondString;
            }

            OutputStreamWriter outputStreamWriter;
            if (FileUtils.isContentUri(file)){
                // The "rwt" mode truncates any existing content, so the URI target is overwritten
                // rather than appended to, just as FileOutputStream overwrites a plain path.
                OutputStream outputStream = App.getContext().getContentResolver().openOutputStream(Uri.parse(file), "rwt");
                outputStreamWriter = new OutputStreamWriter(outputStream);

            }else {
                FileOutputStream outputStream = new FileOutputStream(file);
                outputStreamWriter = new OutputStreamWriter(outputStream);
            }

            try {
                outputStreamWriter.write(xmlStr);
            } finally {
                // Closing the writer also closes the underlying stream, on both branches.
                outputStreamWriter.close();
            }

            Log.d(LOG_TAG, "XML-File saved " + file );

        } catch (Exception ex) {
            // Failures are logged at debug level only and reported to the caller through the false
            // result.
            Log.d(LOG_TAG, "XML-File save failed: " + ex.getMessage());
            return false;
        }
        return true;
    }

}
