/*
 * Integration tests that drive the RTLE API singleton against a local test server provided by the
 * support base class. Before each test the client connects and waits for the initial sync, so the
 * singleton registries hold the server's starting records. The server can push text lines of the
 * form NAME|key=value and keeps a list of received message codes, which tests search. Its
 * record(kind, id) map shows what a save wrote. Ids and values asserted here must match that
 * starting data.
 */
package com.zalnerel.rtle.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalnerel.rtle.api.event.RTLSEvent_ClockSyncMessage;
import com.zalnerel.rtle.api.event.RTLSEvent_GuardAreaTrigger;
import com.zalnerel.rtle.api.event.RTLSEvent_TagDebugMessage;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.comm.DatumMark;
import com.zalnerel.rtle.comm.Point2;
import com.zalnerel.rtle.comm.Polygon;
import com.zalnerel.rtle.event.RTLEEvent_TagLocated;
import com.zalnerel.rtle.event.RTLEEvent_TagMessage;
import com.zalnerel.rtle.event.RTLEEvent_TagRangeMessage;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

/** The library jobs, each against the stand-in engine after the client's initial sync. */
public class JobsTest extends StandInTestSupport {
    /**
     * Each of these ids must exist in the server's starting data; the tests rely on ANCHOR2 being
     * offline.
     */
    private static final String ANCHOR1 = "0008DE0000000001", ANCHOR2 = "0008DE0000000002";
    private static final String CLOCK = "0008DC0000000001", AREA = "0008D10000000000";
    private static final String TAGTYPE = "0008D20000000000", TAG = "0008DEFFFE000531";
    private static final String BASEMAP = "0008D30000000000", FLOOR = "0008D40000000000";
    private static final String GUARD = "0008D50000000000";

    @Before
    public void connect() throws Exception {
        // Waiting for the sync before each test ensures registry lookups return loaded objects
        // instead of null.
        RTLEAPI.getInstance().start("127.0.0.1");
        waitForSync();
    }

    @Test
    public void refusedLoginFetchesNothingAndALostConnectionIsRetried() throws Exception {
        // Changing the stored password makes every later login by this client fail.
        server.record("account", "rtleapi").put("password", "changed");
        // Only messages received after this count are compared, so earlier sync traffic is
        // ignored.
        int before = server.received.size();
        server.dropClient();
        waitFor(() -> server.received.size() > before);
        // The pause gives any further request time to arrive, so the exact-list check below would
        // catch it.
        Thread.sleep(500);
        // After reconnecting, the client sends exactly one message and nothing more.
        assertEquals(Arrays.asList(2001), server.received.subList(before, server.received.size()));
    }

    @Test
    public void stopEndsTheClientThread() throws Exception {
        // The thread is fetched before stop so it can still be joined afterwards.
        RTLEClient client = RTLEAPI.getInstance().getRtleClient();
        RTLEAPI.getInstance().stop();
        // The 5-second limit makes a client thread that never ends fail the test instead of
        // hanging it.
        client.join(5000);
        assertFalse(client.isAlive());
        assertFalse(RTLEAPI.getInstance().isOnline());
    }

    @Test
    public void engineSettingsFillRTLEAPI() {
        RTLEAPI api = RTLEAPI.getInstance();
        // A delta of 0 demands exact equality; these values come straight from the starting data.
        assertEquals(106.7, api.getOrigin().getLongitude(), 0);
        assertEquals(26.5, api.getOrigin().getLatitude(), 0);
        assertEquals(1100.5, api.getOrigin().getElevation(), 0);
        assertEquals(2, api.getMultilaterationAlgorithm());
        assertEquals(300, api.getCalcTriggerDelayTime());
        assertEquals(0.25, api.getCalcAccuracy(), 0);
        assertFalse(api.isUseAverageFilter());
        assertEquals(60, api.getKalmanFilterLevel());
        assertFalse(api.isApiMonitorClockSyncMessage());
        assertEquals(7000, api.getTagOnlineThreshold());
        assertEquals(150, api.getVoteTriggerOnCalculatedDelayTime());
        assertTrue(api.isShowRangeMessageDebugInfo());
        assertEquals("Warehouse 3", api.getParamList().get("site"));
        assertEquals("5", api.getParamList().get("maxSpeed"));
        // The debug id lists keep the order in which the server listed them.
        assertEquals(Arrays.asList(ANCHOR1, ANCHOR2), api.getDebug_AnchorList());
        assertEquals(Arrays.asList(AREA), api.getDebug_AreaList());
        assertEquals(Arrays.asList(CLOCK), api.getDebug_ClockSourceList());
        assertEquals(Arrays.asList(TAG), api.getDebug_TagList());
    }

    @Test
    public void anchorsAndClockSourcesCarryTheirDeviceData() {
        Anchor a = Anchors.getInstance().get(ANCHOR1);
        assertEquals("SN-A001", a.getSerialNo());
        assertEquals("North anchor", a.getName());
        assertEquals(2.5, a.getZ(), 0);
        assertEquals("192.0.2.11", a.getIP());
        assertEquals("00:1A:2B:00:00:01", a.getMac());
        assertTrue(a.isOnline());
        assertFalse(Anchors.getInstance().get(ANCHOR2).isOnline());
        ClockSource cs = ClockSources.getInstance().get(CLOCK);
        assertEquals("SN-C001", cs.getSerialNo());
        assertEquals("192.0.2.10", cs.getIP());
        assertEquals("00:1A:2B:00:00:10", cs.getMac());
        assertTrue(cs.isOnline());
    }

    @Test
    public void areasLinkTheirClockSourcePolygonDatumMarksAndAnchors() {
        Area area = Areas.getInstance().get(AREA);
        // assertSame checks that the area points to the same ClockSource object held in the
        // registry, not an equal copy.
        assertSame(ClockSources.getInstance().get(CLOCK), area.getClockSource());
        assertEquals("Hall", area.getName());
        assertEquals(900, area.getAverageFilterSampleTimeLength());
        assertTrue(area.isDiscardPointsOfOutOfArea());
        Point2[] vertexes = area.getPolygon().getVertexes();
        assertEquals(4, vertexes.length);
        // The third vertex of the loaded hall polygon is (20, 10).
        assertEquals(20, vertexes[2].getX(), 0);
        assertEquals(10, vertexes[2].getY(), 0);
        // The second datum mark pairs a true x of 5 with a measured x of 5.2.
        DatumMark mark = area.getDatumMarks()[1];
        assertEquals(5, mark.getX(), 0);
        assertEquals(5.2, mark.getIncorrectX(), 0);
        assertEquals(0.1, mark.getIncorrectZ(), 0);
        assertEquals(Arrays.asList(ANCHOR1, ANCHOR2), area.getSpecifyAnchorsId());
    }

    @Test
    public void tagTypesAndTagsWithTheirCustomParameter() {
        assertEquals("badge.png", TagTypes.getInstance().get(TAGTYPE).getDefaultIcon());
        Tag tag = Tags.getInstance().get(TAG);
        assertEquals("Forklift 7", tag.getName());
        assertEquals(TAGTYPE, tag.getTagTypeId());
        assertFalse(tag.isUseTagTypeFilter());
        assertEquals("driver=Li Lei", tag.getCustomParam());
        // A tag without a custom parameter reports an empty string, not null.
        assertEquals("", Tags.getInstance().get("0008DEFFFE000533").getCustomParam());
    }

    @Test
    public void basemapsFloorsAndGuardAreas() {
        Basemap map = Basemaps.getInstance().get(BASEMAP);
        assertEquals("hall.png", map.getBasemapBitmapFilename());
        assertEquals(0.04, map.getScaleY(), 0);
        assertEquals(90, map.getRotate(), 0);
        Floor floor = Floors.getInstance().get(FLOOR);
        assertTrue(floor.isGround());
        assertEquals(Arrays.asList(AREA), floor.getAreaIds());
        assertEquals(Arrays.asList(BASEMAP), floor.getBasemapIds());
        GuardArea gate = GuardAreas.getInstance().get(GUARD);
        assertEquals(FLOOR, gate.getFloorId());
        assertEquals(GuardArea.TRIGGER_MODE_IN_OR_OUT, gate.getTriggerMode());
        assertEquals(4, gate.getPolygon().getVertexes()[1].getX(), 0);
    }

    @Test
    public void usersWithTheirParametersAndUserFilesWithTheirContent() {
        User admin = Users.getInstance().get("admin");
        assertEquals("Administrator", admin.getFullName());
        assertEquals(User.ROLE_SYSTEM_ADMIN, admin.getRole());
        assertEquals("zh", admin.getParamList().get("lang"));
        assertEquals("dark", admin.getParamList().get("theme"));
        assertEquals("en", Users.getInstance().get("guard").getParamList().get("lang"));
        UserFile file = UserFiles.getInstance().get("readme.txt");
        // The size equals the byte length of the 21-character ASCII content.
        assertEquals(21, file.getSize());
        assertEquals("Hello from the engine", new String(file.getFileContent(), StandardCharsets.US_ASCII));
    }

    @Test
    public void liveEventsReachTheObserversAndUpdateTheTags() throws Exception {
        // The queue takes events from the thread that notifies observers. Each poll waits at most
        // 5 seconds, and a missing event comes back as null and fails at the next assert.
        LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<Object>();
        Observer observer = (o, event) -> events.add(event);
        RTLEAPI.getInstance().getRTLSEventMonitor().addObserver(observer);
        try {
            // Each push is followed by exactly one poll, so the events must arrive in push order.
            server.push("TAG_LOCATED|id=" + TAG + "|seq32=41|areaId=" + AREA + "|x=1.5|y=2.5|z=0.5|switchStatus=1|batteryVoltage=3.7|powerVoltage=5");
            RTLEEvent_TagLocated located = (RTLEEvent_TagLocated) events.poll(5, TimeUnit.SECONDS);
            assertEquals(41, located.getLocateSeq32());
            assertEquals(2.5, located.getY(), 0);
            assertEquals(3.7, located.getBatteryVoltage(), 0);
            // The tag registry is updated apart from the event delivery, so the test waits for the
            // new sequence number instead of reading the tag at once.
            waitFor(() -> Tags.getInstance().get(TAG).getSeq32() == 41);
            assertEquals(1.5, Tags.getInstance().get(TAG).getX(), 0);
            // Index 0 of the recent locations holds the fix that was just pushed.
            assertEquals(0.5, Tags.getInstance().get(TAG).getRecentLocations()[0].getZ(), 0);

            server.push("TAG_MESSAGE|tagId=" + TAG + "|seq32=42|switchStatus=2|batteryVoltage=3.1|powerVoltage=4.9|blinkInterval=250");
            RTLEEvent_TagMessage message = (RTLEEvent_TagMessage) events.poll(5, TimeUnit.SECONDS);
            assertEquals(42, message.getSeq32());
            assertEquals(3.1, Tags.getInstance().get(TAG).getBatteryVoltage(), 0);
            assertEquals(250, Tags.getInstance().get(TAG).getBlinkInterval(), 0);

            server.push("TAG_RANGE_MESSAGE|tagId=" + TAG + "|seq32=43|anchorId=" + ANCHOR2 + "|clockSourceId=" + CLOCK + "|firstPathPowerLevel=-80.5");
            RTLEEvent_TagRangeMessage range = (RTLEEvent_TagRangeMessage) events.poll(5, TimeUnit.SECONDS);
            assertEquals(ANCHOR2, range.getAnchorId());
            assertEquals(-80.5, range.getFirstPathPowerLevel(), 0);

            // Clock sync pushes use snake_case keys, unlike the tag pushes above.
            server.push("CLOCK_SYNC_MESSAGE|anchor_id=" + ANCHOR1 + "|clock_source_id=" + CLOCK + "|seq32=44|ppb=12.5|max_noise=30");
            RTLSEvent_ClockSyncMessage sync = (RTLSEvent_ClockSyncMessage) events.poll(5, TimeUnit.SECONDS);
            assertEquals(ANCHOR1, sync.clockSyncMessage.anchorId);
            assertEquals(12.5, sync.clockSyncMessage.ppb, 0);
            assertEquals(30, sync.clockSyncMessage.maxNoise);

            server.push("TAG_DEBUG_MESSAGE|tagid=" + TAG + "|seq32=45|calcDes=step 1 done|areaReceiveData=rm 3");
            RTLSEvent_TagDebugMessage debug = (RTLSEvent_TagDebugMessage) events.poll(5, TimeUnit.SECONDS);
            // The getter is called by its name as it stands.
            assertEquals("step 1 done", debug.tagDebugMessage.getClacDes());
            assertEquals("rm 3", debug.tagDebugMessage.getAreaReceiveData());

            server.push("GUARD_AREA_MESSAGE|id=" + GUARD + "|guardAreaMessageType=1");
            RTLSEvent_GuardAreaTrigger trigger = (RTLSEvent_GuardAreaTrigger) events.poll(5, TimeUnit.SECONDS);
            // The trigger carries the registry's own GuardArea object.
            assertSame(GuardAreas.getInstance().get(GUARD), trigger.ga);
            assertEquals(1, trigger.status);
        } finally {
            // The observer is removed even when an assert fails, so later tests do not feed this
            // queue.
            RTLEAPI.getInstance().getRTLSEventMonitor().deleteObserver(observer);
        }
    }

    @Test
    public void removalsPushedByTheServerDropTheLocalEntries() throws Exception {
        // One removal per kind: users are removed by name, user files by fileName, and everything
        // else by id.
        String[] pushes = {"ANCHOR_REMOVE|id=" + ANCHOR1, "CLOCKSOURCE_REMOVE|id=" + CLOCK, "AREA_REMOVE|id=" + AREA,
                "TAGTYPE_REMOVE|id=" + TAGTYPE, "TAG_REMOVE|id=" + TAG, "BASEMAP_REMOVE|id=" + BASEMAP,
                "FLOOR_REMOVE|id=" + FLOOR, "GUARD_AREA_REMOVE|id=" + GUARD, "USER_REMOVE|name=guard",
                "USERFILE_REMOVE|fileName=readme.txt"};
        for (String push : pushes) server.push(push);
        // Only the last push's effect is awaited; the checks below assume the earlier pushes were
        // applied by then.
        waitFor(() -> UserFiles.getInstance().get("readme.txt") == null);
        assertNull(Anchors.getInstance().get(ANCHOR1));
        assertNull(ClockSources.getInstance().get(CLOCK));
        assertNull(Areas.getInstance().get(AREA));
        assertNull(TagTypes.getInstance().get(TAGTYPE));
        assertNull(Tags.getInstance().get(TAG));
        assertNull(Basemaps.getInstance().get(BASEMAP));
        assertNull(Floors.getInstance().get(FLOOR));
        assertNull(GuardAreas.getInstance().get(GUARD));
        assertNull(Users.getInstance().get("guard"));
        // Two anchors remain, so the starting data held three.
        assertEquals(2, Anchors.getInstance().size());
    }

    @Test
    public void savesReachTheServerAndInfoAcksFetchTheItemAgain() throws Exception {
        Anchor anchor = Anchors.getInstance().get(ANCHOR1);
        anchor.setName("Gate anchor");
        anchor.save();
        ClockSource cs = ClockSources.getInstance().get(CLOCK);
        cs.setZ(4.5);
        cs.save();
        Area area = Areas.getInstance().get(AREA);
        area.setPolygon(new Polygon(new Point2[] {new Point2(0, 0), new Point2(8, 0), new Point2(8, 6)}));
        area.setDatumMarks(new DatumMark[] {new DatumMark(1, 2, 3, 1.5, 2.5, 3.5)});
        area.setSpecifyAnchorsId(new ArrayList<String>(Arrays.asList(ANCHOR2)));
        area.setName("Hall B");
        area.save();
        TagType type = TagTypes.getInstance().get(TAGTYPE);
        type.setName("Vehicle");
        type.save();
        Tag tag = Tags.getInstance().get(TAG);
        tag.setIcon("truck.png");
        tag.save();
        Basemap map = Basemaps.getInstance().get(BASEMAP);
        map.setOpacity(0.5);
        map.save();
        Floor floor = Floors.getInstance().get(FLOOR);
        floor.setName("Level 1");
        floor.setBasemapIds(new ArrayList<String>());
        floor.save();
        GuardArea gate = GuardAreas.getInstance().get(GUARD);
        gate.setPolygon(new Polygon(new Point2[] {new Point2(1, 1), new Point2(2, 1), new Point2(2, 2)}));
        gate.save();
        User guard = Users.getInstance().get("guard");
        guard.setPassword("night");
        guard.getParamList().put("shift", "late");
        guard.save();
        File local = File.createTempFile("plan", ".txt");
        local.deleteOnExit();
        Files.write(local.toPath(), new byte[] {'m', 'a', 'p', (byte) 0xC8});
        // loadFile reads a local file into a UserFile named after that file; the 0xC8 byte tests a
        // value above 127.
        UserFile file = UserFiles.getInstance().loadFile(local.getPath());
        file.save();
        RTLEAPI.getInstance().setKalmanFilterLevel(77);
        RTLEAPI.getInstance().getParamList().put("zone", "east");
        // The debug tag list is changed in place, so the returned list must be the live one that
        // save() sends.
        RTLEAPI.getInstance().getDebug_TagList().add("0008DEFFFE000533");
        RTLEAPI.getInstance().save();

        // An empty queue only means every message left the client. The RTLE param check proves the
        // last save, queued after all the others, reached the server.
        waitFor(() -> RTLEClient.queueSize() == 0 && server.record("rtle", null).get("RTLE_DB_TAG_PARAM").contains("533"));
        assertEquals("Gate anchor", server.record("anchor", ANCHOR1).get("name"));
        assertEquals("4.5", server.record("clocksource", CLOCK).get("z"));
        Map<String, String> hall = server.record("area", AREA);
        assertEquals("Hall B", hall.get("name"));
        assertEquals(CLOCK, hall.get("clockSourceId"));
        // Vertices are written as x,y pairs joined by semicolons, with doubles in Java's default
        // form, so 0 becomes 0.0.
        assertEquals("0.0,0.0;8.0,0.0;8.0,6.0", hall.get("polygon_vertexs"));
        // A datum mark is written as its true x, y and z followed by the measured x, y and z.
        assertEquals("1.0,2.0,3.0,1.5,2.5,3.5", hall.get("datum_marks"));
        assertEquals(ANCHOR2, hall.get("specifyAnchorsId"));
        assertEquals("Vehicle", server.record("tagtype", TAGTYPE).get("name"));
        assertEquals("truck.png", server.record("tag", TAG).get("icon"));
        assertEquals("0.5", server.record("basemap", BASEMAP).get("opacity"));
        assertEquals("Level 1", server.record("floor", FLOOR).get("name"));
        assertEquals("true", server.record("floor", FLOOR).get("ground"));
        // An empty id list is saved as an empty string.
        assertEquals("", server.record("floor", FLOOR).get("basemapIds"));
        assertEquals("1.0,1.0;2.0,1.0;2.0,2.0", server.record("guard_area", GUARD).get("polygon_vertexs"));
        // The server receives the MD5 form of the new password, never the plain text.
        assertEquals(guard.getMD5Password(), server.record("user", "guard").get("password"));
        // Parameters are written as key=value lines, each ending in CRLF.
        assertTrue(server.record("user", "guard").get("paramString").contains("shift=late\r\n"));
        assertEquals("map\u00C8", server.record("userfile", local.getName()).get("fileContent"));
        assertEquals("77", server.record("rtle", null).get("kalmanFilterLevel"));
        assertTrue(server.record("rtle", null).get("RTLE_CUSTOM_PARAM").contains("zone=east\r\n"));
        // area, basemap and guard area info acks make the client ask for the item again
        for (int[] saveThenGet : new int[][] {{2033, 2032}, {2063, 2062}, {2083, 2082}}) {
            // Searching from the last save message of each pair ensures the second code was sent
            // after that save, not during the sync.
            int saved = server.received.lastIndexOf(saveThenGet[0]);
            waitFor(() -> server.received.subList(saved, server.received.size()).contains(saveThenGet[1]));
        }
        // The area fetched again after the save shows the new name and the three-vertex polygon.
        waitFor(() -> "Hall B".equals(Areas.getInstance().get(AREA).getName())
                && Areas.getInstance().get(AREA).getPolygon().getVertexes().length == 3);
    }

    @Test
    public void removalsReachTheServer() throws Exception {
        // Removing through a registry also sends a removal to the server, which the record checks
        // below confirm.
        Anchors.getInstance().remove(ANCHOR1);
        ClockSources.getInstance().remove(CLOCK);
        Areas.getInstance().remove(AREA);
        TagTypes.getInstance().remove(TAGTYPE);
        Tags.getInstance().remove(TAG);
        Basemaps.getInstance().remove(BASEMAP);
        Floors.getInstance().remove(FLOOR);
        GuardAreas.getInstance().remove(GUARD);
        Users.getInstance().remove("guard");
        // This removal is expected to have no effect: the final checks require admin to remain
        // both on the server and locally.
        Users.getInstance().remove("admin");
        UserFiles.getInstance().remove("readme.txt");
        waitFor(() -> server.record("userfile", "readme.txt") == null);
        assertNull(server.record("anchor", ANCHOR1));
        assertNull(server.record("clocksource", CLOCK));
        assertNull(server.record("area", AREA));
        assertNull(server.record("tagtype", TAGTYPE));
        assertNull(server.record("tag", TAG));
        assertNull(server.record("basemap", BASEMAP));
        assertNull(server.record("floor", FLOOR));
        assertNull(server.record("guard_area", GUARD));
        assertNull(server.record("user", "guard"));
        assertTrue(server.record("user", "admin") != null && Users.getInstance().get("admin") != null);
        // Items not removed, such as the second anchor and another tag, stay on the server.
        assertTrue(server.record("anchor", ANCHOR2) != null && server.record("tag", "0008DEFFFE000533") != null);
    }

    @Test
    public void newIdsSkipTheIdsInUse() {
        // With the ids ending in 0 taken by the starting data, each registry offers the next
        // value, ending in 1.
        assertEquals("0008D10000000001", Areas.getInstance().getNewAreaId());
        assertEquals("0008D20000000001", TagTypes.getInstance().getNewTagTypeId());
        assertEquals("0008D30000000001", Basemaps.getInstance().getNewId());
        assertEquals("0008D40000000001", Floors.getInstance().getNewId());
        assertEquals("0008D50000000001", GuardAreas.getInstance().getNewId());
    }

    @Test
    public void passwordCheckFileLoadAndSortByName() throws Exception {
        // checkUser returns the registry's own User on a match. A password differing only in case,
        // or an unknown name, gives null.
        assertSame(Users.getInstance().get("admin"), Users.getInstance().checkUser("admin", "admin"));
        assertNull(Users.getInstance().checkUser("admin", "Admin"));
        assertNull(Users.getInstance().checkUser("nobody", "admin"));
        assertTrue(Users.getInstance().get("guard").checkPassword("password"));

        File local = File.createTempFile("notes", ".bin");
        local.deleteOnExit();
        // The 0xFF byte checks that negative byte values survive loading unchanged.
        Files.write(local.toPath(), new byte[] {1, 2, (byte) 0xFF});
        UserFile file = UserFiles.getInstance().loadFile(local.getPath());
        assertEquals(local.getName(), file.getFileName());
        assertEquals(3, file.getSize());
        assertArrayEquals(new byte[] {1, 2, (byte) 0xFF}, file.getFileContent());

        // Ids are ordered by anchor name, not by id: a third anchor from the starting data sorts
        // first, and ANCHOR2 comes before ANCHOR1.
        assertEquals(Arrays.asList("0008DE0000000003", ANCHOR2, ANCHOR1), Anchors.getInstance().getIdsSortedByName());
    }
}
