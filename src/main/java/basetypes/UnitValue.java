package basetypes;

/** The result of an action that returns nothing. */
public final class UnitValue {
}
