/*
 * Robolectric tests of Constants. They check how the central and module server addresses come from
 * the main preferences file, fall back to ClientConfig and are then cached. They also check what
 * InitValue copies from preferences, that update flags are kept per screen class and key, and how
 * the CSA URL is built.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.module.snsb.YYCircleAddMoreCircle;
import com.evdazo.f3.android.module.snsb.YYUserCardUI;
import com.evdazo.f3.android.util.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

	private Context context;
	private SharedPreferences.Editor stored;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Writes through this editor go to the same file that PreferencesManager reads.
		stored = context.getSharedPreferences(PreferencesManager.PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		// Clearing the cached addresses makes the getters read preferences again, instead of
		// returning a value cached by an earlier test.
		Constants.MAIN_INTERFACE_SERVER = "";
		Constants.MODULE_INTERFACE_SERVER = "";
	}

	@Test
	public void interfaceServersComeFromPreferencesWithHttpAddedAndAreCached() {
		stored.putString("CentralServer", "central.example:8080")
				.putString("HttpMainServer", "https://module.example").commit();
		assertEquals("http://central.example:8080", Constants.getCentralInterfaceServer(context));
		assertEquals("https://module.example", Constants.getModuleInterfaceServer(context));

		// The results below do not change after the preferences change, which shows the first
		// values are cached.
		stored.putString("CentralServer", "other.example").putString("HttpMainServer", "").commit();
		assertEquals("http://central.example:8080", Constants.getCentralInterfaceServer(context));
		assertEquals("https://module.example", Constants.getModuleInterfaceServer(context));
	}

	@Test
	public void interfaceServersFallBackToClientConfig() {
		// With nothing stored, both getters return the ClientConfig values.
		assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
		assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));
	}

	@Test
	public void initValueTakesTheUdpServerAndNumbersOnlyWhenAServerIsStored() {
		// The current values are saved first so the assertions can show that the first InitValue
		// leaves them unchanged.
		String cmcc = Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC;
		int port = Constants.TT_UDP_PORT;
		stored.putString("UserId", "13800000000").putString("RegToicpCMCC", "10657001")
				.putString("RegToicpUNICOM", "10690001").putString("RegToicpTELECOM", "10690002").commit();
		// No UDP server is stored yet, so InitValue reads the user id but must keep the SMS
		// numbers and the UDP port.
		Constants.InitValue(context);
		assertEquals("13800000000", Constants.userId);
		// With no password stored, the password is an empty string.
		assertEquals("", Constants.password);
		assertEquals(cmcc, Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals(port, Constants.TT_UDP_PORT);
		assertEquals(ClientConfig.ModuleServer, Constants.MODULE_INTERFACE_SERVER);

		stored.putString("UDPMainServer", "udp.example").putInt("UDPMainServerPort", 9000).commit();
		// Once a UDP server is stored, InitValue takes the server, the port and all three numbers,
		// and the TELECOM number lands in the NOTCMCC field.
		Constants.InitValue(context);
		assertEquals("udp.example", Constants.TT_UDP_SERVER);
		assertEquals(9000, Constants.TT_UDP_PORT);
		assertEquals("10657001", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
		assertEquals("10690001", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
		assertEquals("10690002", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
	}

	@Test
	public void updateStatsAreKeptPerActivityClassAndKey() {
		Activity screen = Robolectric.buildActivity(YYCircleAddMoreCircle.class).get();
		// The map is static and survives between tests, so it is emptied first.
		Constants.hasUpdateModleList.clear();
		assertFalse(Constants.hasUpdate(screen, 7));
		Constants.setUpdateStats(screen, 7);
		// The int 7 and the string "7" name the same entry, so only one entry results.
		Constants.setUpdateStats(screen, "7");
		assertEquals(1, Constants.hasUpdateModleList.size());
		// A new instance of the same activity class sees the flag, so the key is the class and not
		// the object.
		assertTrue(Constants.hasUpdate(Robolectric.buildActivity(YYCircleAddMoreCircle.class).get(), "7"));
		assertFalse(Constants.hasUpdate(screen, 8));
		// Another activity class with the same key has no flag.
		assertFalse(Constants.hasUpdate(Robolectric.buildActivity(YYUserCardUI.class).get(), 7));
	}

	@Test
	public void csaUrlTakesOnlyTheFirstParam() {
		// Of the extra parameters, only the first is used, as the module type.
		assertEquals(ClientConfig.ModuleServer + "/Csa/getmessage?ModuleType=4",
				Constants.GetCsaUrl(Constants.CSA_GET_LEAVE_MESSAGE, 4, "ignored"));
	}
}
