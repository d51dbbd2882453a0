/*
 * Stand-in for the outside SDK's reply struct MobWin.ResClickAD, which has no served package: only
 * its result code (tag 0), the one member the code reads.
 */
package MobWin;

import java.util.Map;

public final class ResClickAD extends com.a.b.a.f {
	private int result;

	public int getResult() {
		return result;
	}

	public void a(Map<Integer, Object> tags) {
		result = a(tags, 0, -1);
	}
}
