/*
 * STAND-IN: a plain replacement for the real-time location engine (RTLE) server, which commands
 * UWB devices and is not rebuilt here. It lets this client library run and be tested: it listens
 * on 127.0.0.1:1201, keeps its model in memory (loaded from a text data file), answers every
 * request of the client from that model, applies the client's edits to it, and pushes the server
 * messages typed on its standard input. It computes no locations. It is not part of the library.
 *
 * Data file: one record a line, "kind|field=value|field=value...", with the field names of the
 * S2C message classes; "\r\n" inside a value stands for a line break.
 * Typed line: "TAG_LOCATED|id=...|x=...", named after an S2C message (APIMessageType
 * S2C_MSG_TYPE_*); "ANCHOR_REMOVE|id=..." (any *_REMOVE) also drops the record from the model.
 */
package standin;

import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_CLIENT_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_USER_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_USERFILE_INFO;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_ACTION_RESULT;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_COMMON_ACK;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_COMMON_REMOVE;
import com.zalnerel.rtle.apimessage.API_MESSAGE_S2C_USER_CUSTOM_PARAM;
import com.zalnerel.rtle.apimessage.API_MESSAGE_STRING;
import com.zalnerel.rtle.apimessage.STRUCT_DATUMMARK;
import com.zalnerel.rtle.comm.APIMessageType;
import com.zalnerel.rtle.comm.APIStructExt;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTLEStandInServer {
    static final int PORT = 1201;
    private static final String PKG = "com.zalnerel.rtle.apimessage.API_MESSAGE_";
    /** Message groups: S2C codes 1000 + 10 * group + n, C2S codes 2000 + 10 * group + n. */
    private static final String[] GROUPS = {"RTLE", "ANCHOR", "CLOCKSOURCE", "AREA", "TAGTYPE", "TAG",
            "BASEMAP", "FLOOR", "GUARD_AREA", "USER", "USERFILE"};
    /** RTLE texts, codes 1006..1010 and 2006..2010; the rtle record keeps them under these names. */
    private static final String[] RTLE_TEXTS = {"RTLE_CUSTOM_PARAM", "RTLE_DB_ANCHOR_PARAM",
            "RTLE_DB_AREA_PARAM", "RTLE_DB_CLOCKSOURCE_PARAM", "RTLE_DB_TAG_PARAM"};
    /** Parts of an item sent after its info; C2S code - 1000 gives the S2C code. */
    private static final Map<Integer, String[]> PARTS = new LinkedHashMap<Integer, String[]>();
    static {
        PARTS.put(2036, new String[] {"C2S_AREA_POLYGON", "S2C_AREA_POLYGON"});
        PARTS.put(2037, new String[] {"C2S_AREA_DATUM_MARKS", "S2C_AREA_DATUM_MARKS"});
        PARTS.put(2038, new String[] {"C2S_AREA_SPECIFY_ANCHORS", "S2C_AREA_SPECIFY_ANCHORS"});
        PARTS.put(2076, new String[] {"COMMON_SUB_ID_LIST", "S2C_FLOOR_AREAS"});
        PARTS.put(2077, new String[] {"COMMON_SUB_ID_LIST", "S2C_FLOOR_BASEMAPS"});
        PARTS.put(2086, new String[] {"C2S_GUARD_AREA_POLYGON", "S2C_GUARD_AREA_POLYGON"});
    }
    private static final String[] VERTEX = {"x", "y"};
    private static final String[] DATUM_MARK = {"x", "y", "z", "incorrectX", "incorrectY", "incorrectZ"};

    /** kind (account, rtle, anchor, ..., userfile) -> key -> record (field name -> value) */
    private final Map<String, Map<String, Map<String, String>>> model = new HashMap<String, Map<String, Map<String, String>>>();
    /** Type codes of the requests received, in order. */
    public final List<Integer> received = new CopyOnWriteArrayList<Integer>();
    private final ServerSocket serverSocket;
    private final Thread acceptThread = new Thread(this::acceptLoop, "RTLEStandIn");
    private volatile Socket client;

    public RTLEStandInServer(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String kind = line.substring(0, line.indexOf('|'));
            Map<String, String> rec = fields(line.replace("\\r\\n", "\r\n"));
            records(kind).put(rec.get(keyField(kind)), rec);
        }
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT));
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public static void main(String[] args) throws Exception {
        RTLEStandInServer server = new RTLEStandInServer(args[0]);
        System.out.println("RTLE stand-in listening on 127.0.0.1:" + PORT + ", type server messages to push");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) server.push(line.trim());
            } catch (Exception e) {
                System.out.println("cannot push: " + e);
            }
        }
        Thread.currentThread().join();
    }

    /** The live record of a kind and key, or null. */
    public synchronized Map<String, String> record(String kind, String key) {
        return records(kind).get(key);
    }

    /** Closes the connection of the current client, as a network failure would. */
    public void dropClient() throws IOException {
        Socket s = client;
        if (s != null) s.close();
    }

    /** Returns once the port is free again. */
    public void close() throws Exception {
        serverSocket.close();
        dropClient();
        acceptThread.join();
    }

    /** Sends the server message described by a typed line. */
    public synchronized void push(String line) throws Exception {
        String name = line.split("\\|")[0].toUpperCase();
        Map<String, String> values = fields(line);
        int type = APIMessageType.class.getField("S2C_MSG_TYPE_" + name).getShort(null);
        if (name.endsWith("_REMOVE")) {
            int group = (type - 1000) / 10;
            String key = values.get(keyField(kind(group)));
            records(kind(group)).remove(key);
            sendRemove(group, key);
        } else {
            APIStructExt m = (APIStructExt) Class.forName(PKG + "S2C_" + name).newInstance();
            fill(m, values);
            send(m, type);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket s = serverSocket.accept()) {
                client = s;
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    byte[] head = new byte[6];
                    in.readFully(head);
                    int size = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN).getInt(2);
                    byte[] bytes = new byte[size];
                    System.arraycopy(head, 0, bytes, 0, 6);
                    in.readFully(bytes, 6, size - 6);
                    ByteBuffer bb = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
                    int type = bb.getShort(7) & 0xFFFF;
                    received.add(type);
                    System.out.println("stand-in <- " + type);
                    handle(type, bb);
                }
            } catch (Exception e) {
                if (!serverSocket.isClosed()) System.out.println("stand-in: client gone (" + e + ")");
            }
        }
    }

    private synchronized void handle(int type, ByteBuffer bb) throws Exception {
        int group = (type - 2000) / 10;
        int op = type % 10;
        if (type == APIMessageType.C2S_MSG_TYPE_CLIENT_INFO) {
            API_MESSAGE_C2S_CLIENT_INFO m = new API_MESSAGE_C2S_CLIENT_INFO(bb);
            Map<String, String> account = record("account", m.client_id.get());
            API_MESSAGE_S2C_ACTION_RESULT result = new API_MESSAGE_S2C_ACTION_RESULT();
            result.code.set((short) (account != null && account.get("password").equals(m.password.get()) ? 0 : 1));
            send(result, APIMessageType.S2C_MSG_TYPE_ACTION_RESULT);
        } else if (type == APIMessageType.C2S_MSG_TYPE_GET_RTLE_INFO) {
            sendRtleInfo();
            for (int i = 0; i < RTLE_TEXTS.length; i++) sendRtleText(i);
        } else if (type == APIMessageType.C2S_MSG_TYPE_RTLE_INFO) {
            read(parse("C2S_RTLE_INFO", bb), rtle());
            sendRtleInfo();
        } else if (type >= APIMessageType.C2S_MSG_TYPE_RTLE_CUSTOM_PARAM && type <= APIMessageType.C2S_MSG_TYPE_RTLE_DB_TAG_PARAM) {
            int i = type - APIMessageType.C2S_MSG_TYPE_RTLE_CUSTOM_PARAM;
            API_MESSAGE_STRING m = (API_MESSAGE_STRING) parse("C2S_" + RTLE_TEXTS[i], bb);
            m.stringdata = m.new UTF8String(m.stringSize.get() - 1);
            m.setByteBuffer(bb, 0);
            rtle().put(RTLE_TEXTS[i], m.stringdata.get());
            sendRtleText(i);
        } else if (PARTS.containsKey(type)) {
            APIStructExt m = parse(PARTS.get(type)[0], bb);
            String id = value(m, "id");
            Field array = arrayField(Class.forName(PKG + PARTS.get(type)[1]));
            item(group, id).put(array.getName(), arrayText((Object[]) arrayField(m.getClass()).get(m)));
            sendPart(type - 1000, id);
        } else if (group >= 1 && group < GROUPS.length && op == 1) {
            List<String> keys = new ArrayList<String>(records(kind(group)).keySet());
            APIStructExt m = build("S2C_" + GROUPS[group] + "_LIST", 9, keys.size());
            Object[] items = (Object[]) arrayField(m.getClass()).get(m);
            for (int i = 0; i < items.length; i++) set(items[i], keys.get(i));
            send(m, 1000 + 10 * group + 1);
        } else if (group >= 1 && group < GROUPS.length && op == 2) {
            sendInfo(group, value(parse("C2S_GET_" + GROUPS[group] + "_INFO", bb), keyField(kind(group))));
        } else if (group >= 1 && group < GROUPS.length && op == 3) {
            APIStructExt m = parse("C2S_" + GROUPS[group] + "_INFO", bb);
            Map<String, String> values = new HashMap<String, String>();
            if (m instanceof API_MESSAGE_C2S_USER_INFO) {
                API_MESSAGE_C2S_USER_INFO u = (API_MESSAGE_C2S_USER_INFO) m;
                u.paramString = u.new UTF8String(u.paramSize.get() - 1);
                u.setByteBuffer(bb, 0);
            } else if (m instanceof API_MESSAGE_C2S_USERFILE_INFO) {
                API_MESSAGE_C2S_USERFILE_INFO f = (API_MESSAGE_C2S_USERFILE_INFO) m;
                values.put("fileContent", arrayText(f.fileContent));
            }
            read(m, values);
            String key = values.get(keyField(kind(group)));
            item(group, key).putAll(values);
            send(ack(group, 4, key), 1000 + 10 * group + 4);
        } else if (group >= 1 && group < GROUPS.length && op == 4) {
            String key = value(parse("C2S_" + GROUPS[group] + "_REMOVE", bb), keyField(kind(group)));
            records(kind(group)).remove(key);
            send(ack(group, 5, key), 1000 + 10 * group + 5);
        } else {
            System.out.println("stand-in: request " + type + " is not served");
        }
    }

    private void sendRtleInfo() throws Exception {
        APIStructExt m = (APIStructExt) Class.forName(PKG + "S2C_RTLE_INFO").newInstance();
        fill(m, rtle());
        send(m, APIMessageType.S2C_MSG_TYPE_RTLE_INFO);
    }

    private void sendRtleText(int i) throws Exception {
        API_MESSAGE_STRING m = (API_MESSAGE_STRING) Class.forName(PKG + "S2C_" + RTLE_TEXTS[i]).newInstance();
        sendString(m, APIMessageType.S2C_MSG_TYPE_RTLE_CUSTOM_PARAM + i, null, rtle().get(RTLE_TEXTS[i]));
    }

    /** An item's info and its parts; an unknown key is answered with its removal. */
    private void sendInfo(int group, String key) throws Exception {
        Map<String, String> rec = records(kind(group)).get(key);
        if (rec == null) {
            sendRemove(group, key);
            return;
        }
        int type = 1000 + 10 * group + 2;
        APIStructExt m;
        if (type == APIMessageType.S2C_MSG_TYPE_USERFILE_INFO) {
            String content = rec.get("fileContent");
            m = build("S2C_USERFILE_INFO", 1033, content.length());
            setArray(m, content);
        } else {
            m = (APIStructExt) Class.forName(PKG + "S2C_" + GROUPS[group] + "_INFO").newInstance();
        }
        fill(m, rec);
        send(m, type);
        for (int part : PARTS.keySet()) {
            if ((part - 2000) / 10 == group) sendPart(part - 1000, key);
        }
        if (type == APIMessageType.S2C_MSG_TYPE_TAG_INFO) {
            API_MESSAGE_STRING s = (API_MESSAGE_STRING) Class.forName(PKG + "S2C_TAG_CUSTOM_PARAM").newInstance();
            sendString(s, APIMessageType.S2C_MSG_TYPE_TAG_CUSTOM_PARAM, key, rec.get("stringdata"));
        } else if (type == APIMessageType.S2C_MSG_TYPE_USER_INFO) {
            String text = rec.containsKey("paramString") ? rec.get("paramString") : "";
            int bytes = text.getBytes(StandardCharsets.UTF_8).length;
            API_MESSAGE_S2C_USER_CUSTOM_PARAM u = new API_MESSAGE_S2C_USER_CUSTOM_PARAM();
            u.paramString = u.new UTF8String(bytes + 1);
            u.name.set(key);
            u.paramSize.set(bytes + 2);
            u.paramString.set(text);
            send(u, APIMessageType.S2C_MSG_TYPE_USER_CUSTOM_PARAM);
        }
    }

    private void sendPart(int type, String id) throws Exception {
        String cls = PARTS.get(type + 1000)[1];
        Field array = arrayField(Class.forName(PKG + cls));
        String text = item((type - 1000) / 10, id).get(array.getName());
        if (text == null) text = "";
        String separator = array.getType().getComponentType() == APIStructExt.EUI64_M.class ? "," : ";";
        APIStructExt m = build(cls, 17, text.isEmpty() ? 0 : text.split(separator).length);
        set(m.getClass().getField("id").get(m), id);
        setArray(m, text);
        send(m, type);
    }

    private void sendRemove(int group, String key) throws Exception {
        int type = 1000 + 10 * group + 3;
        if (group < 9) {
            send(new API_MESSAGE_S2C_COMMON_REMOVE(key, (short) type), type);
        } else {
            APIStructExt m = (APIStructExt) Class.forName(PKG + "S2C_" + GROUPS[group] + "_REMOVE").newInstance();
            set(m.getClass().getField(keyField(kind(group))).get(m), key);
            send(m, type);
        }
    }

    private APIStructExt ack(int group, int op, String key) throws Exception {
        if (group < 9) return new API_MESSAGE_S2C_COMMON_ACK(key, (short) (1000 + 10 * group + op));
        String cls = PKG + "S2C_" + GROUPS[group] + (op == 4 ? "_INFO_ACK" : "_REMOVE_ACK");
        return (APIStructExt) Class.forName(cls).getConstructor(String.class).newInstance(key);
    }

    /** Text field layout of the protocol: size = UTF-8 bytes + 2, field = size - 1 bytes. */
    private void sendString(API_MESSAGE_STRING m, int type, String id, String text) throws Exception {
        if (text == null) text = "";
        int bytes = text.getBytes(StandardCharsets.UTF_8).length;
        m.stringdata = m.new UTF8String(bytes + 1);
        m.stringSize.set(bytes + 2);
        m.id.set(id);
        m.stringdata.set(text);
        send(m, type);
    }

    /** Writes the header (sign, size, type, checksum) and sends the message. */
    private synchronized void send(APIStructExt m, int type) throws IOException {
        ByteBuffer bb = m.getByteBuffer();
        bb.putShort(0, (short) 0xAA55);
        bb.putInt(2, m.size());
        bb.putShort(7, (short) type);
        bb.put(6, (byte) m.calcSum());
        byte[] bytes = new byte[m.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = bb.get(i);
        Socket s = client;
        if (s == null) return;
        OutputStream out = s.getOutputStream();
        out.write(bytes);
        out.flush();
    }

    /** A message whose array length is read from its count field, built through its buffer constructor. */
    private static APIStructExt build(String cls, int countOffset, int count) throws Exception {
        ByteBuffer bb = ByteBuffer.allocate(4096 + count * 1024).order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(countOffset, count);
        return (APIStructExt) Class.forName(PKG + cls).getConstructor(ByteBuffer.class).newInstance(bb);
    }

    private static APIStructExt parse(String cls, ByteBuffer bb) throws Exception {
        return (APIStructExt) Class.forName(PKG + cls).getConstructor(ByteBuffer.class).newInstance(bb);
    }

    /** Sets every member of the message that the values name. */
    private static void fill(Object m, Map<String, String> values) throws Exception {
        for (Field f : m.getClass().getFields()) {
            Object member = f.get(m);
            if (values.containsKey(f.getName()) && member != null && !member.getClass().isArray()) {
                set(member, values.get(f.getName()));
            }
        }
    }

    /** Reads every plain member of the message, the header aside. */
    private static void read(Object m, Map<String, String> values) throws Exception {
        for (Field f : m.getClass().getFields()) {
            Object member = f.get(m);
            if (f.getName().startsWith("pack_") || f.getName().equals("msg_type16") || member == null
                    || member.getClass().isArray() || !hasMethod(member, "get")) continue;
            values.put(f.getName(), String.valueOf(member.getClass().getMethod("get").invoke(member)));
        }
    }

    private static String value(Object m, String field) throws Exception {
        Object member = m.getClass().getField(field).get(m);
        return String.valueOf(member.getClass().getMethod("get").invoke(member));
    }

    private static void set(Object member, String text) throws Exception {
        for (Method method : member.getClass().getMethods()) {
            if (!method.getName().equals("set") || method.getParameterTypes().length != 1) continue;
            Class<?> p = method.getParameterTypes()[0];
            Object arg = p == boolean.class ? Boolean.valueOf(text) : p == short.class ? (Object) Short.valueOf(text)
                    : p == int.class ? (Object) Integer.valueOf(text) : p == long.class ? (Object) Long.valueOf(text)
                    : p == double.class ? (Object) Double.valueOf(text) : text;
            method.invoke(member, arg);
            return;
        }
    }

    private static boolean hasMethod(Object member, String name) {
        for (Method method : member.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 0) return true;
        }
        return false;
    }

    private static Field arrayField(Class<?> cls) {
        for (Field f : cls.getFields()) {
            if (f.getType().isArray()) return f;
        }
        throw new IllegalArgumentException(cls.getName());
    }

    /** Ids as "A,B", vertexes and datum marks as "x,y;x,y", file content as its bytes (ISO-8859-1). */
    private static String arrayText(Object[] items) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (item instanceof APIStructExt) {
                if (sb.length() > 0) sb.append(';');
                String[] names = item instanceof STRUCT_DATUMMARK ? DATUM_MARK : VERTEX;
                for (int i = 0; i < names.length; i++) sb.append(i > 0 ? "," : "").append(value(item, names[i]));
            } else if (item instanceof APIStructExt.EUI64_M) {
                sb.append(sb.length() > 0 ? "," : "").append(((APIStructExt.EUI64_M) item).get());
            } else {
                sb.append((char) Short.parseShort(String.valueOf(item.getClass().getMethod("get").invoke(item))));
            }
        }
        return sb.toString();
    }

    /** The reverse of arrayText, into the array the message already holds. */
    private static void setArray(APIStructExt m, String text) throws Exception {
        Object items = arrayField(m.getClass()).get(m);
        String[] parts = text.split(";");
        for (int i = 0; i < Array.getLength(items); i++) {
            Object item = Array.get(items, i);
            if (item instanceof APIStructExt) {
                String[] names = item instanceof STRUCT_DATUMMARK ? DATUM_MARK : VERTEX;
                String[] numbers = parts[i].split(",");
                for (int j = 0; j < names.length; j++) set(item.getClass().getField(names[j]).get(item), numbers[j]);
            } else if (item instanceof APIStructExt.EUI64_M) {
                set(item, text.split(",")[i]);
            } else {
                set(item, String.valueOf((short) (text.charAt(i) & 0xFF)));
            }
        }
    }

    private static Map<String, String> fields(String line) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String pair : line.substring(line.indexOf('|') + 1).split("\\|")) {
            int n = pair.indexOf('=');
            if (n > 0) values.put(pair.substring(0, n), pair.substring(n + 1));
        }
        return values;
    }

    private Map<String, Map<String, String>> records(String kind) {
        Map<String, Map<String, String>> recs = model.get(kind);
        if (recs == null) {
            recs = new LinkedHashMap<String, Map<String, String>>();
            model.put(kind, recs);
        }
        return recs;
    }

    private Map<String, String> item(int group, String key) {
        Map<String, String> rec = records(kind(group)).get(key);
        if (rec == null) {
            rec = new HashMap<String, String>();
            records(kind(group)).put(key, rec);
        }
        return rec;
    }

    private Map<String, String> rtle() {
        return item(0, null);
    }

    private static String kind(int group) {
        return GROUPS[group].toLowerCase();
    }

    private static String keyField(String kind) {
        return kind.equals("user") ? "name" : kind.equals("userfile") ? "fileName"
                : kind.equals("account") ? "client_id" : kind.equals("rtle") ? "" : "id";
    }
}
