package com.tencent.mobwin.image;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.tencent.mobwin.image.http.RequestTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

	// request type, message on result 0, on another result (0: none), on an HTTP error
	private static final int[][] TYPES = { { 1, 3, 4, 4 }, { 2, 5, 6, 6 }, { 3, 11, 0, 12 }, { 4, 9, 0, 10 }, { 6, 1, 2, 2 } };

	@Test
	public void eachReplyTypeGivesItsSuccessOrFailureMessage() throws Exception {
		Server.start();
		for (int[] type : TYPES) {
			// one queue: the three replies come back in order
			PictureManagerTest.Recorder handler = new PictureManagerTest.Recorder();
			for (String query : new String[] { "?result=0", "?result=7", "" }) {
				RequestTask task = new RequestTask("http://api.imghost.example/reply" + query, new AdRequester().callback, handler);
				task.type = type[0];
				RequestTask.enqueue(task);
			}
			List<Integer> whats = new ArrayList<Integer>();
			for (Message message : handler.await(type[2] == 0 ? 2 : 3)) {
				whats.add(message.what);
			}
			List<Integer> expected = new ArrayList<Integer>(Arrays.asList(type[1], type[2], type[3]));
			expected.remove(Integer.valueOf(0));
			assertEquals("type " + type[0], expected, whats);
		}
	}
}
