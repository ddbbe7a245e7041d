/*
 * Maps each Integration.Type ordinal to a switch case number: RX_KOTLIN gets 1, and every other
 * type stays 0.
 */
package switchmap;

import integration.Integration;

public final class IntegrationTypeSwitchMap {
    public static final int[] $SwitchMap$integration$Integration$Type;

    static {
        int[] switchMap = new int[Integration.Type.values().length];
        $SwitchMap$integration$Integration$Type = switchMap;
        switchMap[Integration.Type.RX_KOTLIN.ordinal()] = 1;
    }
}
