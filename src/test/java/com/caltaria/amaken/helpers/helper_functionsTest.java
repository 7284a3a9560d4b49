/*
 * Runs helper_functions against BackendStub. It covers registration and its stored ids, country
 * lookup by caller address, profile and picture upload, and local rules for nickname, picture
 * decoding, query encoding and tablet detection. The server and its in-memory data last for the
 * whole run. Each test sets a fresh random dev_uid, so per-device data never carries over between
 * tests.
 */
package com.caltaria.amaken.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import backend.BackendStub;
import com.caltaria.amaken.GlobalVars;
import com.caltaria.amaken.Screens;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class helper_functionsTest {

	Context ctx;

	@Before
	public void startBackend() throws Exception {
		BackendStub.start();
		ctx = RuntimeEnvironment.getApplication();
		GlobalVars.dev_uid = UUID.randomUUID().toString();
		GlobalVars.device_name = "Test Phone";
		GlobalVars.app_version = "1.0";
	}

	@Test
	public void registrationStoresTheAnswerOnceWithTheSubmittedProfileName() {
		// The profile goes out before registration. BackendStub names the new room after the full
		// name this device sent earlier, so the room name checked below comes from this call.
		helper_functions.submit_profile_to_server(ctx, "Rana Haddad", "0790000000", "rana@mail.example", "Amman", "JO");
		helper_functions.manage_my_uuid(ctx);
		String uid = helper_functions.get_current_uid(ctx);
		assertFalse(uid.isEmpty());
		assertFalse(helper_functions.get_current_room_uid(ctx).isEmpty());
		// User and room ids differ because each registration draws two numbers from the same
		// counter.
		assertNotEquals(uid, helper_functions.get_current_room_uid(ctx));
		assertEquals(BackendStub.STARTING_COINS, helper_functions.get_my_coins_balance(ctx));
		assertEquals("Rana Haddad", helper_functions.get_my_room_name(ctx));

		// A second call must keep the stored uid rather than register again.
		helper_functions.manage_my_uuid(ctx);
		assertEquals(uid, helper_functions.get_current_uid(ctx));
	}

	@Test
	public void realCountryComesFromTheCallersAddress() {
		// The answer depends only on the caller address as BackendStub sees it, which its range
		// file maps to JO.
		assertEquals("JO", helper_functions.make_sure_the_real_country(ctx));
	}

	@Test
	public void profileSubmitReturnsTheNewProfilesId() {
		assertTrue(helper_functions.submit_profile_to_server(ctx, "Omar", "1", "o@mail.example", "Irbid", "JO").matches("\\d+"));
	}

	@Test
	public void profilePictureIsUploadedOnceRegisteredAndFetchedBack() throws InterruptedException {
		String picture = Base64.encodeToString(new byte[] {(byte) 0x89, 'P', 'N', 'G', 0, -1, 62, 63}, Base64.NO_WRAP);
		// Both before and right after registration no picture is stored, so each read gives an
		// empty string.
		assertEquals("", helper_functions.get_user_profile_pic_from_server(ctx));
		helper_functions.manage_my_uuid(ctx);
		assertEquals("", helper_functions.get_user_profile_pic_from_server(ctx));

		helper_functions.set_my_profile_pic(ctx, picture);
		// Waits because the upload may finish after set_my_profile_pic returns.
		Screens.await(() -> picture.equals(helper_functions.get_user_profile_pic_from_server(ctx)));
	}

	@Test
	public void localProfileRules() throws Exception {
		helper_functions.set_my_nickname(ctx, "Sami");
		assertEquals("Sami", helper_functions.get_my_room_name(ctx));
		helper_functions.set_my_nickname(ctx, "Other");
		// The first nickname sticks: setting another one leaves the room name as "Sami".
		assertEquals("Sami", helper_functions.get_my_room_name(ctx));

		// With no stored picture, decoding gives an empty array rather than null.
		assertEquals(0, helper_functions.get_my_profile_pic_array_byte(ctx).length);
		byte[] picture = {1, 2, 3, -4};
		helper_functions.set_my_profile_pic(ctx, Base64.encodeToString(picture, Base64.DEFAULT));
		assertArrayEquals(picture, helper_functions.get_my_profile_pic_array_byte(ctx));

		// Pairs are joined by &, a space becomes +, and & and = inside keys or values are
		// percent-escaped.
		assertEquals("a=1&b=x+y&c%26=%3D", helper_functions.getQuery(Arrays.asList(
				new BasicNameValuePair("a", "1"), new BasicNameValuePair("b", "x y"), new BasicNameValuePair("c&", "="))));
		// Line breaks are dropped when the stream is read, so "a\nb" becomes "ab".
		assertEquals("ab", helper_functions.convertInputStreamToString(
				new ByteArrayInputStream("a\nb".getBytes(StandardCharsets.UTF_8))));

		assertFalse(helper_functions.isTablet(ctx));
		// Adding the large screen qualifier must make isTablet return true.
		RuntimeEnvironment.setQualifiers("+large");
		assertTrue(helper_functions.isTablet(ctx));
	}
}
