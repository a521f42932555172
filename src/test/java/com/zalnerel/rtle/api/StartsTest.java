/*
 * Tests the three ways the library starts, each against the server that StandInTestSupport opens
 * before every test: the PrintTagCoordinate console program, RTLEAPI.main reading config.ini, and
 * the servlet context listener. One more test loads IniFile in a separate class loader to check
 * that config.ini is found through a path containing a space. The client works on its own threads,
 * so every check polls with waitFor or waitForSync instead of asserting at once.
 */
package com.zalnerel.rtle.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.api.utils.XmlOperationTool;
import com.zalnerel.rtle.utils.IniFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/** The three starts: the console program, RTLEAPI's main and the servlet listener. */
public class StartsTest extends StandInTestSupport {

    @Test
    public void printTagCoordinatePrintsTheModelThenTypedPositions() throws Exception {
        // Keys written here reach the program's System.in through the pipe connected below, so the
        // test can type 'a' and 'q' while main is running.
        PipedOutputStream keys = new PipedOutputStream();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.in and System.out are JVM-wide, so the originals are restored in the finally
        // block; otherwise later tests would print into this buffer.
        InputStream stdin = System.in;
        PrintStream stdout = System.out;
        System.setIn(new PipedInputStream(keys));
        // Autoflush is on, so every println is in the byte buffer by the time waitFor polls it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // main blocks reading keys until 'q', so it runs on its own thread while the test
            // drives it.
            Thread program = new Thread(() -> {
                try {
                    PrintTagCoordinate.main(new String[0]);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            program.start();
            // The user file list heading (count 1) is printed last, so once it appears the whole
            // model dump can be checked.
            waitFor(() -> printed.toString("UTF-8").contains("以下是用户文件列表(1)"));
            String dump = printed.toString("UTF-8");
            assertTrue(dump.contains("\tmaxSpeed = 5"));
            assertTrue(dump.contains("\tanchorId:0008DE0000000002 anchorName=East anchor"));
            assertTrue(dump.contains("\tcsId=0008DC0000000001 Name=Clock 1"));
            assertTrue(dump.contains("\t\t可选参数 theme = dark"));
            assertTrue(dump.contains("FileName=readme.txt fileSize=21"));

            Thread.sleep(200); // the observer is added right after the dump
            // A location pushed before the observer is registered would have nothing to print it,
            // and the wait below would time out.
            server.push("TAG_LOCATED|id=0008DEFFFE000531|seq32=9|areaId=0008D10000000000|x=3.5|y=4.25|z=1|batteryVoltage=3.6");
            // The pushed 3.5, 4.25 and 1 are printed with two decimals, and seq32=9 is printed as
            // seq=9.
            waitFor(() -> printed.toString("UTF-8").contains("tagId=0008DEFFFE000531 seq=9 (3.50, 4.25, 1.00)"));

            // 2011 is 2000 + 10 × 1 + 1, the list request of group 1 (ANCHOR) in the server's
            // numbering. Counting earlier ones lets the wait expect exactly one more after 'a'.
            int anchorLists = Collections.frequency(server.received, 2011);
            keys.write('a');
            keys.flush();
            waitFor(() -> Collections.frequency(server.received, 2011) == anchorLists + 1);
            keys.write('q');
            keys.flush();
            // The join has a limit, so if 'q' does not end main, the isAlive check fails instead
            // of the test hanging.
            program.join(5000);
            assertFalse(program.isAlive());
            assertTrue(printed.toString("UTF-8").contains("正常退出"));
        } finally {
            System.setIn(stdin);
            System.setOut(stdout);
        }
    }

    @Test
    public void rtleapiMainConnectsToTheServerOfTheConfigFile() throws Exception {
        // This must be the loopback address the server binds to, or RTLEAPI.main could not
        // connect.
        assertEquals("127.0.0.1", XmlOperationTool.getRtleServerIP());
        // config.ini (LF line ends) in target/, found from target/classes, names the account the engine now wants
        server.record("account", "rtleapi").put("password", "from-config");
        File ini = new File(IniFile.getCurrentPath(), "config.ini");
        Files.write(ini.toPath(), "ClientId=rtleapi\nClientPassword=from-config\n".getBytes(StandardCharsets.UTF_8));
        try {
            RTLEAPI.main(new String[0]);
            waitForSync();
        } finally {
            ini.delete();
            // IniFile.config is static, so clearing it keeps this account out of later tests in
            // the same JVM.
            IniFile.config.clear();
        }
        assertTrue(RTLEAPI.getInstance().isOnline());
        assertEquals(3, Anchors.getInstance().size());
    }

    @Test
    public void configIniIsFoundInAFolderWhoseNameHasASpace() throws Exception {
        // The space is turned into %20 in the class location URL, so IniFile has to turn it back
        // into a file path to find config.ini beside the classes folder.
        Path folder = Files.createTempDirectory("rtle api");
        folder.toFile().deleteOnExit();
        // A symbolic link puts the compiled classes under the spaced folder without copying them;
        // the file system must allow links.
        Path classes = Files.createSymbolicLink(folder.resolve("classes"), Paths.get("target/classes").toAbsolutePath());
        classes.toFile().deleteOnExit();
        // CRLF line ends here, unlike the LF file in the other test, so the value must come back
        // as "gate" without a trailing carriage return.
        Path ini = Files.write(folder.resolve("config.ini"), "ClientId=gate\r\n".getBytes(StandardCharsets.UTF_8));
        ini.toFile().deleteOnExit();
        // With a null parent, IniFile is loaded again from the linked folder rather than taken
        // from the test's class path, so its location is the spaced path.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes.toUri().toURL()}, null)) {
            // That copy of IniFile is a different Class object, so the method is called by
            // reflection and the result is read as a raw Map.
            Object config = loader.loadClass(IniFile.class.getName()).getMethod("LoadIniConfig").invoke(null);
            assertEquals("gate", ((Map<?, ?>) config).get("ClientId"));
        }
    }

    @Test
    public void servletListenerStartsAndStopsTheClient() throws Exception {
        RTLEAPIServletContextListener listener = new RTLEAPIServletContextListener();
        // The listener is given a null event both times, so this passes only while it does not use
        // its event argument.
        listener.contextInitialized(null);
        waitForSync();
        // The client thread is taken before stopping, so the join below waits on that same thread.
        RTLEClient client = RTLEAPI.getInstance().getRtleClient();
        listener.contextDestroyed(null);
        client.join(5000);
        assertFalse(client.isAlive());
    }
}
