package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.Field;
import org.junit.Test;

public class RoundsTest {

    private static final int BASE = 0x5A5A5A5A;
    private static final int STEP = 0x01010101;

    private final byte[] input = {1, 2, 3};
    private final byte[] output = {4, 5, 6};

    /** The fixed start: word i of f is BASE + i * STEP; a test then gives a chain's words their own values. */
    private static f start() throws IllegalAccessException {
        f state = new f();
        int value = BASE;
        for (Field word : f.class.getDeclaredFields()) {
            word.setInt(state, value);
            value += STEP;
        }
        return state;
    }

    private void run(h round) {
        round.ˆﹳ(input, output);
        assertArrayEquals(new byte[] {1, 2, 3}, input);
        assertArrayEquals(new byte[] {4, 5, 6}, output);
    }

    @Test
    public void oMixesItsChainsInOrder() throws IllegalAccessException {
        f state = start();
        // ᵎʻ is written once, at the end of the opening chain.
        state.ﾞʼ = 0x00F0;
        state.ˆᴵ = 0x0F00;
        state.ﹳᴵ = 0x0CC3;
        state.יᵎ = 0x000F;
        state.c = 0x3333;
        state.ʻـ = 0x5555;
        state.ﹳˎ = 0x0FFF;
        state.ˋʾ = 0x1234;
        state.ᵎʻ = 0x8000;
        // ˉᴵ is last written halfway down, from words that nothing before it writes.
        state.ˉᵔ = 0x0FF0;
        state.ʿˏ = 0x00FF;
        state.ˑˈ = 0x0300;
        state.יᵢ = 0x1E0F;
        state.ˑˋ = 0x0034;
        state.ﹶـ = 0x4201;
        state.ᴵˈ = 0x0210;
        state.ˆⁱ = 0x0004;
        state.ˉᴵ = 0xFFFF;
        state.ˏﹳ = 0x0101;

        run(new o(state));

        // ˆᴵ: 0x00F0 | 0x0F00 = 0x0FF0; 0x0CC3 ^ 0x0FF0 = 0x0333; | 0x000F = 0x033F; 0x3333 ^ 0x033F = 0x300C.
        // ʻـ: 0x300C ^ 0x5555 = 0x6559; & 0x0FFF = 0x0559; 0x1234 ^ 0x0559 = 0x176D.
        assertEquals(0x176D ^ 0x8000, state.ᵎʻ);
        // ʿˏ = 0x0FF0 & ~0x00FF = 0x0F00; ˑˈ = 0x0F00 & ~0x0300 = 0x0C00, then 0x1E0F & ~0x0C00 = 0x120F.
        // ˑˋ = 0x120F ^ 0x0034 = 0x123B; | 0x4201 = 0x523B; 0x0210 ^ 0x523B = 0x502B; ˆⁱ = 0x502B ^ 0x0004.
        // ˉᴵ = 0x502F & 0xFFFF = 0x502F; 0x0101 ^ 0x502F = 0x512E.
        assertEquals(0x512E, state.ˉᴵ);
    }

    @Test
    public void sMixesItsChainsInOrder() throws IllegalAccessException {
        f state = start();
        // ʾᴵ is written once, as its first step.
        state.ʾᴵ = 0x00FF;
        state.ـʻ = 0x0F0F;
        // ﾞـ is written near the end, from the masked ˆﹳ through ˆᴵ, ʿـ and ˋᵎ.
        state.ˆﹳ = 0xFF00;
        state.ᐧٴ = 0x0F00;
        state.ˋˆ = 0x1111;
        state.ˆᴵ = 0x2222;
        state.ˏᵎ = 0xF0F0;
        state.ﹳᴵ = 0x0404;
        state.ʿـ = 0x0055;
        state.ˋᵎ = 0x7000;
        state.ʿﹶ = 0x0006;
        state.ﾞـ = 0xFFFF;

        run(new s(state));

        assertEquals(0x00FF ^ 0x0F0F, state.ʾᴵ);
        // ˆﹳ = 0xFF00 & ~0x0F00 = 0xF000; ˋˆ = 0x1111 ^ 0xF000 = 0xE111; ˆᴵ = 0x2222 ^ 0xE111 = 0xC333,
        // then 0xF0F0 & ~0xC333 = 0x30C0, ^ 0x0404 = 0x34C4; ʿـ = 0x0055 ^ 0x34C4 = 0x3491;
        // ˋᵎ = 0x7000 ^ 0x3491 = 0x4491; ʿـ = 0x4491 ^ 0x0006 = 0x4497;
        // ﾞـ = 0x4491 & ~0xFFFF = 0, ^ 0x4497 = 0x4497.
        assertEquals(0x4497, state.ﾞـ);
    }

    @Test
    public void aRoundBuiltOnNoStateFailsOnItsFirstCall() {
        h[] rounds = {new o(null), new s(null)};
        for (h round : rounds) {
            assertThrows(NullPointerException.class, () -> round.ˆﹳ(input, output));
        }
    }

    @Test
    public void sBuiltOnTheStateThatOMixedReadsOsResults() throws IllegalAccessException {
        f state = start();
        int before = state.ʾᴵ;
        run(new o(state));
        int leftByO = state.ʾᴵ;
        assertNotEquals(before, leftByO);
        int untouchedByO = state.ـʻ;

        run(new s(state));

        // s opens with ʾᴵ ^= ـʻ, on the ʾᴵ that o left.
        assertEquals(leftByO ^ untouchedByO, state.ʾᴵ);
    }
}
