/*
 * An empty public class with no fields, methods or constructors.
 */
package belrarex.player.android;

public class BelraRexPlayerControllers {
}
