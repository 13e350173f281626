/*
 * Keeps a parsed settings document in memory, reads and changes single values by tag name, and
 * writes it back to a file. Loading can merge a user's saved file into a default template: the
 * template becomes the working document, and the user's differing leaf values are copied into it
 * on a background thread. Public methods lock on the instance and the merge takes the same lock,
 * so it never interleaves with them. A call made right after readXML may still run before or after
 * the merge.
 */
package com.solnoria.configurator;

import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XMLHandler implements Serializable{

    private String TAG = XMLHandler.class.getSimpleName();

    private org.w3c.dom.Document document = null;
    private org.w3c.dom.Document user_document = null;

    /**
     * With initFile, the file at Path becomes the working document and inputStream is unused.
     * Otherwise Path is the user's file and inputStream the template; if either fails to parse the
     * method returns false, and the merge starts only after both parsed.
     */
    public synchronized boolean readXML(Boolean initFile,String Path,InputStream inputStream) {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        if (!initFile) {
            try (FileInputStream fIn = new FileInputStream(Path)) {
                user_document = dbFactory.newDocumentBuilder().parse(fIn);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            try {
                document = dbFactory.newDocumentBuilder().parse(inputStream);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        else {
            try (FileInputStream fIn = new FileInputStream(Path)) {
                document = dbFactory.newDocumentBuilder().parse(fIn);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        if(!initFile) compareXML();
        return true;
    }

    public synchronized boolean readXML(InputStream inputStream) {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        try {
            document = dbFactory.newDocumentBuilder().parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void compareXML(){
        Thread t = new Thread(new compare());
        t.start();
    }

    /**
     * For each leaf element of the template, copies the text of the first same-named user element
     * whose text differs. For example, template <timeout>100</timeout> and user
     * <timeout>250</timeout> leave 250. Template-only elements keep their defaults and user-only
     * ones are dropped.
     */
    private class compare implements Runnable {
        public void run() {
            synchronized (XMLHandler.this) {
            NodeList list_all_nodes = document.getElementsByTagName("*");
            NodeList list_all_nodes1 = user_document.getElementsByTagName("*");

            for(int i=0;i<list_all_nodes.getLength();i++)
            {
                Node XMLNode = list_all_nodes.item(i);
                if(XMLNode.getNodeType()==Node.ELEMENT_NODE) {
                    for(int y=0;y<list_all_nodes1.getLength();y++) {
                        Node User_XMLNode = list_all_nodes1.item(y);
                        if(User_XMLNode.getNodeType()==Node.ELEMENT_NODE) {
                            // Only elements with at most one child node, normally a single text
                            // node, are compared; formatted parents also hold whitespace nodes and
                            // are skipped.
                            if(XMLNode.getChildNodes().getLength()<=1) // nur Nodes ohne Children
                            {
                                if (Objects.equals(XMLNode.getNodeName(), User_XMLNode.getNodeName()))
                                {
                                    if(!Objects.equals(XMLNode.getTextContent(), User_XMLNode.getTextContent())) //nur wenn text unterschiedlich neu übernehmen
                                    {
                                        // saveValue writes into the first element of that name, so
                                        // with repeated names only the first copy changes.
                                        saveValue(XMLNode.getNodeName(),User_XMLNode.getTextContent());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            }
            Log.d(TAG,"compareXML finished");

        }
    }

    public synchronized boolean saveXML(String filePath) {
        try {
            StringWriter writer = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.transform(new DOMSource(document), new StreamResult(writer));

            String output = writer.toString();
            String tmp="";
            String tmp1="";
            String tag="";
            String end="";
            // Expand self-closing tags <tag/> into <tag></tag>
            while(output.contains("/>")==true) {
                int idx = output.indexOf("/>");
                tmp = output.substring(0,idx+2);
                tmp1 = output.substring(idx+2,output.length());
                tag = tmp.substring(tmp.lastIndexOf("<")+1,tmp.length()-2).trim().split("\\s+")[0];
                end = tmp.replace("/>", ">");
                end = end+"</"+tag+">";
                output= end+tmp1;
            }

            // Both streams are closed on leaving the block; any failure here or in the transform
            // returns false.
            try (FileOutputStream fOut = new FileOutputStream(filePath);
                 OutputStreamWriter osw = new OutputStreamWriter(fOut)) {
                osw.write(output);
            }
            Log.d(TAG, "XML-File saved" + " " + filePath);
        } catch (Exception e) {
            Log.d(TAG, "XML-File save failed: " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Returns the text of the first child of the first element with this name. A missing element
     * is caught and logged, and both a missing element and an empty one give "".
     */
    public synchronized String getValue(String name) {
        String value = "";

        try {
            Node node = document.getElementsByTagName(name).item(0);
            NodeList nodeList = node.getChildNodes();
            if(nodeList.getLength()>0) {
                value = nodeList.item(0).getTextContent();
            }
        } catch (Exception e) {
            Log.e(TAG, "getValue() failed: " + e.getMessage());
        }
        return value;
    }

    /**
     * Changes the first element with this name: its first child's value when it has a child,
     * otherwise its text content. Setting a value only changes text when that first child is a
     * text node. A missing name returns false.
     */
    public synchronized boolean saveValue(String name, String value) {

        try {
            Node node = document.getElementsByTagName(name).item(0);
            Node node1= document.getElementsByTagName(name).item(0).getFirstChild();
                if (node1 != null) {
                    node1.setNodeValue(value);
                } else {
                    node.setTextContent(value);
                }
        } catch (Exception e) {
            Log.e(TAG, "Save value failed: " + e.getMessage());
            return false;
        }

        return true;
    }
}
