// Stand-in for an unidentified library component (short name xi.a_2 kept: its real name is unknown); callers only create it and keep it in a set.
package xi;

public final class a_2 {
}
