package h.c.b.a.e.a;

/**
 * Stand-in for the ad SDK's client factory; with no ad network it holds nothing.
 */
public class tk2 {
}
