/*
 * Starts a small HTTP server as a separate Java process that serves files from a temporary folder.
 * The proxy properties route this JVM's HTTP through it, so the upgrade check and the list check
 * reach that server and not the network. freshData runs around each test, and the server is
 * destroyed after the class.
 */
package Upgrade;

import static Tests.CL_Fixture.*;
import static org.junit.Assert.*;

import Application.CL_Application;

import IP.CL_IPPirates;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Against the vendor stand-in (stubs/vendor), reached through the proxy settings.
 */
public class CL_VendorSiteTest {

	static Process server;
	static File version;

	@BeforeClass
	public static void vendor() throws Exception {
		File site = Files.createTempDirectory("vendor").toFile();
		version = new File(site, "stubs/vendor/www.vendor.example/UPGRADE/dactylomagicpro.txt");
		version.getParentFile().mkdirs();
		int port;
		// Binding port 0 and closing the socket again yields a port that was free a moment ago,
		// which is passed to the server as its argument.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", new File("stubs/vendor/CL_VendorServer.java").getAbsolutePath(),
			"" + port).directory(site).inheritIO().start();
		// Polls every 200 ms until a connection succeeds; a server that has exited fails the test
		// at once instead of looping forever.
		for (boolean up = false; !up; Thread.sleep(200))
			try (Socket s = new Socket("127.0.0.1", port)) {
				up = true;
			} catch (Exception e) {
				assertTrue(server.isAlive());
			}
		// With these properties set, the HTTP urls this JVM opens are sent to the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		CL_Application.m_strLang = "GBR";
	}

	@AfterClass
	public static void stop() {
		server.destroy();
	}

	@Before
	@After
	public void fresh() throws Exception {
		freshData();
	}

	@Test
	public void latestVersionAsksToDownloadAHigherOneAndSaysSoForTheSame() throws Exception {
		Files.copy(new File("stubs/vendor/www.vendor.example/UPGRADE/dactylomagicpro.txt").toPath(), version.toPath(),
			StandardCopyOption.REPLACE_EXISTING);
		// The check starts from the constructor alone; answer waits for the question it shows and
		// declines the download.
		new CL_HigherThread();
		assertEquals("A newer version is available. Download it?", answer(JOptionPane.NO_OPTION));
		// VERSIONUPGRADE holds the trimmed first line of the downloaded file.
		assertEquals("2014.0.0", CL_UpgradeSoftwares.VERSIONUPGRADE);
		// The same version compares equal part by part, so versionIsHigher gives false and the
		// latest-version message follows.
		Files.writeString(version.toPath(), "2013.0.0\n");
		new CL_HigherThread();
		assertEquals("You have the latest version.", answer(JOptionPane.OK_OPTION));
	}

	@Test
	public void pirateListCheckAnswersOneWhenTheSiteRefuses() {
		// The server has no list to give, so the check answers 1 and writes no CONFIGURATIONS.XML.
		assertEquals(1, CL_IPPirates.forceTest("DM12-SOMEONE"));
		assertFalse(new File(HOME + "XML/CONFIGURATIONS.XML").exists());
	}
}
