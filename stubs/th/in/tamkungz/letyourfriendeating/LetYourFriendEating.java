// Stand-in for the companion mod.
package th.in.tamkungz.letyourfriendeating;

public class LetYourFriendEating {
	public static boolean feedFriendEnabled = true;

	public static boolean isFeedFriendEnabled() {
		return feedFriendEnabled;
	}
}
