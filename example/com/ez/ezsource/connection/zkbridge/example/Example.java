/*
 * Runs the bridge from start to finish against a live ZooKeeper. It loads project descriptions
 * from the file named by the first argument and registers each project's database. It then puts
 * the services, ids and session information into one configuration and initializes the connection
 * factory with it. A separate ZooKeeper client waits for the session mapping node and prints it.
 * The code then takes a connection, lists and looks up projects, releases the connection and
 * uninitializes the factory, and checks whether the node is still there.
 */
package com.ez.ezsource.connection.zkbridge.example;

import com.ez.eclient.service.database.DatabaseService;
import com.ez.ezdao.api.DatabaseInfo;
import com.ez.ezsource.connection.ConnectionConfiguration;
import com.ez.ezsource.connection.ProjectMode;
import com.ez.ezsource.connection.zkbridge.ProjectConnection;
import com.ez.ezsource.connection.zkbridge.ProjectConnectionFactory;
import com.ez.ezsource.connection.zkbridge.SessionInfo;
import com.ez.ezsource.connection.zkbridge.SessionInfoBuilder;
import com.ez.ezsource.connection.zkbridge.project.JsonTemplate;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectConnection;
import com.ez.ezsource.connection.zkbridge.project.ZkProjectInfo;
import com.ez.keeper.client.ZkSessionFactory;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.UUID;

import org.apache.commons.configuration.BaseConfiguration;
import org.apache.zookeeper.ZooKeeper;

/**
 * Does the host program's part: hands the bridge its services and configuration, opens the factory,
 * takes a connection and prints what comes back. Usage: Example projects.json
 * (ZooKeeper from the system property zkConnect, default 127.0.0.1:2181).
 */
public class Example
{
    public static void main(String[] args) throws Exception
    {
        String connect = System.getProperty("zkConnect", "127.0.0.1:2181") ;

        // With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything
        // connects. The service is started before its project list is read below.
        FileProjectsService projects = new FileProjectsService(Paths.get(args[0])) ;
        projects.start() ;
        DatabaseService databases = new DatabaseService() ;
        // Each project's database is registered under its dbId, which is the same key
        // getDatabaseInfo is queried with further down.
        for (ZkProjectInfo p : projects.getAllProjectsInfo())
        {
            databases.getEntities().put(p.getDbId(), new DatabaseInfo(p.getDbId(), p.getDatabase())) ;
        }

        // The same SessionInfo goes into the configuration under sessionInfo, and its session id
        // names the node that is polled for below.
        SessionInfo si = SessionInfoBuilder.newBuilder(UUID.randomUUID())
            .setApplicationId(7)
            .setApplicationName("zkbridge-example")
            .setUsername(System.getProperty("user.name"))
            .setHost("localhost")
            .build() ;

        BaseConfiguration conf = new BaseConfiguration() ;
        // Both ids are fresh random UUIDs, so every run presents itself as a new environment and
        // instance.
        conf.setProperty("environmentId", UUID.randomUUID()) ;
        conf.setProperty("instanceSid", UUID.randomUUID()) ;
        conf.setProperty("applicationId", 7) ;
        conf.setProperty("sessionInfo", si) ;
        conf.setProperty("disableLicensing", true) ;
        conf.setProperty("mfProjectsService", projects) ;
        conf.setProperty("databaseService", databases) ;

        ProjectConnectionFactory factory = new ProjectConnectionFactory(new ZkSessionFactory(connect), conf) ;
        factory.initialize() ;

        // This client is independent of the factory's sessions. It has a 10000 ms session timeout
        // and a watcher that ignores events, and it is used only to observe the session node.
        ZooKeeper zk = new ZooKeeper(connect, 10000, e -> { }) ;
        String node = JsonTemplate.getSessionMappingNode(si.getSessionId()) ;
        // The loop polls up to 100 times, 100 ms apart, so it waits about 10 seconds. If the node
        // still does not exist, getData below throws a NoNodeException.
        for (int i = 0 ; i < 100 && zk.exists(node, false) == null ; i++)
        {
            Thread.sleep(100) ;
        }
        System.out.println("Session node " + node + ": "
            + new String(zk.getData(node, false, null), StandardCharsets.UTF_8)) ;

        // The cast is needed because createConnection is declared to return a wider connection
        // type.
        ProjectConnection c =
            (ProjectConnection)factory.createConnection(new ConnectionConfiguration(ProjectMode.Project)) ;
        c.addListener(message -> System.out.println("Notification: " + message)) ;
        System.out.println("Connection session id: " + c.getSessionId()) ;

        ZkProjectConnection pc = c.getProjectConnection() ;
        for (ZkProjectInfo p : pc.getProjects())
        {
            System.out.println("Project: " + p) ;
        }
        // An empty projects file makes get(0) throw IndexOutOfBoundsException. Otherwise the first
        // project's name is looked up again through the connection.
        ZkProjectInfo first = pc.getProject(projects.getAllProjectsInfo().get(0).getName()) ;
        System.out.println("getProject(" + first.getName() + "): " + first.getId()
            + ", database: " + pc.getDatabaseInfo(first.getDbId())) ;

        // The connection is handed back before the factory is uninitialized.
        factory.release(c) ;
        factory.uninitialize() ;
        // The exists check runs after uninitialize, so "gone" shows that the session node was
        // removed along with the factory's session.
        System.out.println("Factory closed: " + factory.isClosed() + "; session node after uninitialize(): "
            + (zk.exists(node, false) == null ? "gone" : "still there")) ;
        zk.close() ;
    }
}
