package h.c.b.a.e.a;

/**
 * Stand-in for the ad SDK's mediation adapter creator; with no ad network it holds nothing.
 */
public class db {
}
