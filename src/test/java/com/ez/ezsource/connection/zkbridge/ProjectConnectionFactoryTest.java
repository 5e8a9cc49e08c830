/*
 * Runs ProjectConnectionFactory against a real ZooKeeper server started in this JVM on a loopback
 * port. startZooKeeper must run before any test, since it fills the shared server, the raw client
 * zk and the session factory that every factory is built on. Each test builds a fresh
 * configuration through conf(), opens a factory with open(), and checks the results either through
 * the factory's own calls or by reading nodes directly with zk. Because the factory writes its
 * nodes asynchronously, waitFor polls for them.
 */
package com.ez.ezsource.connection.zkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ez.eclient.service.database.DatabaseService;
import com.ez.ezdao.api.DatabaseInfo;
import com.ez.ezsource.connection.ConnectionConfiguration;
import com.ez.ezsource.connection.EZSourceConnectionStateEvent;
import com.ez.ezsource.connection.ProjectMode;
import com.ez.ezsource.connection.zkbridge.example.FileProjectsService;
import com.ez.ezsource.connection.zkbridge.project.JsonTemplate;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectConnection;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;
import com.ez.keeper.client.ZkSessionFactory;

import java.io.File;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.json.Json;
import javax.json.JsonObject;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The factory's jobs, through the project's own classes, against a ZooKeeper server in this JVM.
 */
public class ProjectConnectionFactoryTest
{
    /**
     * Project mode is the mode the factory serves; givesEachThreadItsOwnCountedConnection expects
     * Environmental mode to be refused.
     */
    static final ConnectionConfiguration PROJECT = new ConnectionConfiguration(ProjectMode.Project) ;

    /**
     * Shared by all tests and set only by startZooKeeper; zk is a separate plain client, so node
     * checks don't go through the factory's own sessions.
     */
    static ServerCnxnFactory server ;
    static ZooKeeper zk ;
    static ZkSessionFactory sessions ;

    @BeforeClass
    public static void startZooKeeper() throws Exception
    {
        // One temporary directory serves as both the snapshot and the transaction log directory.
        File dir = Files.createTempDirectory("zk").toFile() ;
        // Port 0 lets the system pick a free port, which is read back below; 60 caps the client
        // connections per address.
        server = ServerCnxnFactory.createFactory(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 60) ;
        server.startup(new ZooKeeperServer(dir, dir, 2000)) ;
        String connect = "127.0.0.1:" + server.getLocalPort() ;
        sessions = new ZkSessionFactory(connect) ;
        // The watcher ignores every event, because this client is only used for synchronous
        // exists, getData and delete calls.
        zk = new ZooKeeper(connect, 10000, e -> { }) ;
    }

    @AfterClass
    public static void stopZooKeeper() throws Exception
    {
        zk.close() ;
        server.shutdown() ;
    }

    /**
     * Builds the full settings a factory needs. Each call draws new environment, instance and
     * session ids, so configurations from two calls get different session nodes.
     */
    static BaseConfiguration conf()
    {
        UUID payrollDb = UUID.fromString("a6b1e0f4-2c3d-4e5f-8a9b-0c1d2e3f4a5b") ;
        DatabaseService databases = new DatabaseService() ;
        // This is the only database the service knows; answersTheCatalogueOfTheHandedInServices
        // expects the PAYROLL project's database id to resolve to this PAYDB entry.
        databases.getEntities().put(payrollDb, new DatabaseInfo(payrollDb, "PAYDB")) ;

        BaseConfiguration conf = new BaseConfiguration() ;
        // environmentId goes in as a String and is read back with getString, while instanceSid
        // goes in as a UUID object.
        conf.setProperty("environmentId", UUID.randomUUID().toString()) ;
        conf.setProperty("instanceSid", UUID.randomUUID()) ;
        conf.setProperty("applicationId", 7) ;
        conf.setProperty("sessionInfo", SessionInfoBuilder.newBuilder(UUID.randomUUID())
            .setApplicationId(7).setApplicationName("tests").build()) ;
        // Turning licensing off lets initialize succeed here; licensingOnNeedsAFingerprint clears
        // this key and expects initialize to fail.
        conf.setProperty("disableLicensing", true) ;
        conf.setProperty("mfProjectsService", new FileProjectsService(Paths.get("example/projects.json"))) ;
        conf.setProperty("databaseService", databases) ;
        return conf ;
    }

    /**
     * Construction alone checks the settings, so a missing key throws there; initialize starts the
     * factory and may run only once per factory.
     */
    static ProjectConnectionFactory open(BaseConfiguration conf)
    {
        ProjectConnectionFactory f = new ProjectConnectionFactory(sessions, conf) ;
        f.initialize() ;
        return f ;
    }

    /**
     * The path comes from the session id inside the configuration's SessionInfo, so it matches the
     * node the factory writes for that configuration.
     */
    static String node(BaseConfiguration conf)
    {
        return JsonTemplate.getSessionMappingNode(((SessionInfo)conf.getProperty("sessionInfo")).getSessionId()) ;
    }

    /**
     * Wraps ZooKeeper's checked exceptions so the call fits in a BooleanSupplier for waitFor.
     */
    static boolean exists(String node)
    {
        try
        {
            return zk.exists(node, false) != null ;
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex) ;
        }
    }

    /**
     * Checks the condition first, then sleeps 20 ms between checks until it holds or the deadline
     * passes. With 1000 ms, a condition that stays false is checked about 50 times and gives
     * false; one already true gives true without sleeping.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException
    {
        long end = System.currentTimeMillis() + millis ;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
            {
                return false ;
            }
            Thread.sleep(20) ;
        }
        return true ;
    }

    static ProjectConnection connect(ProjectConnectionFactory f)
    {
        return (ProjectConnection)f.createConnection(PROJECT) ;
    }

    @Test
    public void opensWithItsSettingsAndRefusesMissingOnesAndASecondInitialize()
    {
        // Each pass starts from a full configuration and removes just one required key, so the
        // failure is tied to that key, which is also the assertion message.
        for (String key : new String[] { "environmentId", "instanceSid", "applicationId" })
        {
            BaseConfiguration conf = conf() ;
            conf.clearProperty(key) ;
            assertThrows(key, RuntimeException.class, () -> new ProjectConnectionFactory(sessions, conf)) ;
        }

        ProjectConnectionFactory f = open(conf()) ;
        // A second initialize on an already open factory is expected to throw.
        assertThrows(IllegalStateException.class, f::initialize) ;
        f.uninitialize() ;
        assertTrue(f.isClosed()) ;
    }

    @Test
    public void licensingOnNeedsAFingerprint()
    {
        BaseConfiguration conf = conf() ;
        conf.clearProperty("disableLicensing") ;
        // Construction still succeeds with licensing on; only initialize needs the fingerprint.
        ProjectConnectionFactory f = new ProjectConnectionFactory(sessions, conf) ;
        RuntimeException e = assertThrows(RuntimeException.class, f::initialize) ;
        assertEquals("Can't get fingerprint.", e.getMessage()) ;
    }

    @Test
    public void registersTheSessionNodeMakesItAgainAndDropsItOnClose() throws Exception
    {
        BaseConfiguration conf = conf() ;
        String environmentId = conf.getString("environmentId") ;
        String node = node(conf) ;
        ProjectConnectionFactory f = open(conf) ;

        // The session node is written asynchronously after initialize, so the test polls for up to
        // ten seconds.
        assertTrue(waitFor(() -> exists(node), 10000)) ;
        JsonObject json = Json.createReader(new StringReader(
            new String(zk.getData(node, false, null), StandardCharsets.UTF_8))).readObject() ;
        assertEquals(7, json.getJsonObject("application").getInt("id")) ;
        assertEquals("tests", json.getJsonObject("application").getString("name")) ;
        assertEquals(environmentId, json.getJsonObject("ext").getJsonArray("environments").getString(0)) ;
        // Builds a payload directly with an extra map, which is expected under ext.debug_info
        // beside the same environment list.
        JsonObject ext = Json.createReader(new StringReader(JsonTemplate.getSessionNodePayload(UUID.fromString(environmentId),
            (SessionInfo)conf.getProperty("sessionInfo"), Map.of("k", "v")))).readObject().getJsonObject("ext") ;
        assertEquals(environmentId, ext.getJsonArray("environments").getString(0)) ;
        assertEquals("v", ext.getJsonObject("debug_info").getString("k")) ;

        // Version -1 deletes whatever version is there; the factory is then expected to write the
        // node again by itself.
        zk.delete(node, -1) ;
        assertTrue(waitFor(() -> exists(node), 10000)) ;

        f.uninitialize() ;
        // Uninitialize is expected to remove the node before it returns, so there is no polling
        // here.
        assertFalse(exists(node)) ;
    }

    @Test
    public void makesNoSessionNodeWithoutSessionMapping() throws Exception
    {
        BaseConfiguration conf = conf() ;
        conf.setProperty(ProjectConnectionConfiguration.ENABLE_SESSION_ENTITY_MAPPING, false) ;
        ProjectConnectionFactory f = open(conf) ;
        // One second of polling that must find nothing, rather than a wait for something to
        // appear.
        assertFalse(waitFor(() -> exists(node(conf)), 1000)) ;
        f.uninitialize() ;
    }

    @Test
    public void givesEachThreadItsOwnCountedConnection() throws Exception
    {
        ProjectConnectionFactory f = open(conf()) ;
        assertThrows(IllegalArgumentException.class,
            () -> f.createConnection(new ConnectionConfiguration(ProjectMode.Environmental))) ;
        // Releasing with null before this thread has any connection is expected to throw.
        assertThrows(IllegalStateException.class, () -> f.release(null)) ;

        ProjectConnection c = connect(f) ;
        assertSame(c, f.getCurrent()) ;
        // c was made by createConnection and fetched again by getCurrent, and its count is
        // expected to be 2. So the first release below keeps its project connection, the second
        // drops it and a third throws.
        assertEquals(2, c.getUsageCount()) ;

        // A one-slot array carries the other thread's connection out of the lambda; join makes its
        // write visible here.
        ProjectConnection[] other = new ProjectConnection[1] ;
        Thread t = new Thread(() ->
        {
            other[0] = connect(f) ;
            // That thread connects once and releases once, and its connection is expected to lose
            // its project connection.
            f.release(other[0]) ;
        }) ;
        t.start() ;
        t.join() ;
        assertNotSame(c, other[0]) ;
        assertNotEquals(c.getSessionId(), other[0].getSessionId()) ;
        assertNull(other[0].getProjectConnection()) ;

        f.release(c) ;
        assertNotNull(c.getProjectConnection()) ;
        f.release(c) ;
        assertNull(c.getProjectConnection()) ;
        assertThrows(IllegalStateException.class, () -> f.release(c)) ;
        f.uninitialize() ;
    }

    @Test
    public void notifiesTheListenersOfTheSessionsConnection()
    {
        ProjectConnectionFactory f = open(conf()) ;
        ProjectConnection c = connect(f) ;
        List<String> got = new ArrayList<>() ;
        // The first listener always throws; the test expects the second listener still to get the
        // message.
        c.addListener(m -> { throw new IllegalStateException("failing listener") ; }) ;
        c.addListener(got::add) ;

        f.notifyMessage(c.getSessionId(), "hello") ;
        // A message for a session id that no connection has is expected to reach no listener.
        f.notifyMessage(UUID.randomUUID().toString(), "lost") ;
        assertEquals(List.of("hello"), got) ;

        f.release(c) ;
        f.uninitialize() ;
    }

    @Test
    public void shutdownNotifiesOpenConnectionsAndClosesOnTheLastRelease()
    {
        ProjectConnectionFactory f = open(conf()) ;
        List<EZSourceConnectionStateEvent> events = new ArrayList<>() ;
        f.addRemoteConnectionListener(events::add) ;
        ProjectConnection c = connect(f) ;

        // With c still open, uninitialize is expected to send one event about c and leave the
        // factory open until c is released.
        f.uninitialize() ;
        assertEquals(1, events.size()) ;
        assertSame(c, events.get(0).getConnection()) ;
        assertFalse(f.isClosed()) ;

        f.release(c) ;
        assertTrue(f.isClosed()) ;
    }

    @Test
    public void shutdownClosesAfterTheWaitIntervalWithAConnectionStillOpen() throws Exception
    {
        BaseConfiguration conf = conf() ;
        // With a 200 ms wait interval, the factory is expected to close by itself even though the
        // connection is never released.
        conf.setProperty("factoryShutdownConnectionWaitInterval", 200L) ;
        ProjectConnectionFactory f = open(conf) ;
        BlockingQueue<EZSourceConnectionStateEvent> events = new LinkedBlockingQueue<>() ;
        f.addRemoteConnectionListener(events::add) ;
        CountDownLatch connected = new CountDownLatch(1) ;
        // The connection is made on another thread and never released, so the main thread holds
        // none when it calls uninitialize.
        new Thread(() ->
        {
            connect(f) ;
            connected.countDown() ;
        }).start() ;
        assertTrue(connected.await(10, TimeUnit.SECONDS)) ;

        f.uninitialize() ;
        assertFalse(f.isClosed()) ;
        assertTrue(waitFor(f::isClosed, 10000)) ;
        // Two events are expected by the time the factory has closed.
        assertEquals(2, events.size()) ;
    }

    @Test
    public void answersTheCatalogueOfTheHandedInServices()
    {
        ProjectConnectionFactory f = new ProjectConnectionFactory(sessions, conf()) ;
        // Before initialize, the factory's project connection factory is expected to refuse to
        // create anything.
        assertThrows(IllegalStateException.class, () -> f.projectConnFactory.create(f.conf)) ;
        f.initialize() ;
        ZkProjectConnection pc = connect(f).getProjectConnection() ;
        // Two projects are expected from example/projects.json, and looking one up by name and
        // then by its id gives the same object.
        assertEquals(2, pc.getProjects().size()) ;
        ZkProjectInfo payroll = pc.getProject("PAYROLL") ;
        assertEquals(UUID.fromString("3f1c8a52-6a0e-4c1b-9a57-2d8e4f0b7a11"), payroll.getId()) ;
        assertSame(payroll, pc.getProject(payroll.getId())) ;
        assertEquals("DatabaseInfo[id: " + payroll.getDbId() + ", name: PAYDB]",
            pc.getDatabaseInfo(payroll.getDbId()).toString()) ;
        // This thread holds a connection here, so release(null) is expected to succeed, unlike in
        // givesEachThreadItsOwnCountedConnection, where it was called with none.
        f.release(null) ;
        f.uninitialize() ;

        // With false as the third argument, the factory is expected to offer no projects: an empty
        // list, and null for a name lookup.
        ProjectConnectionFactory empty = new ProjectConnectionFactory(sessions, conf(), false) ;
        empty.initialize() ;
        ZkProjectConnection none = connect(empty).getProjectConnection() ;
        assertTrue(none.getProjects().isEmpty()) ;
        assertNull(none.getProject("PAYROLL")) ;
        empty.release(null) ;
        empty.uninitialize() ;
    }
}
