package com.google.android.gms.b;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Function;

/**
 * Runs the rounds from the command line. It creates one f, then takes its arguments in order.
 * NAME=VALUE sets word NAME of that f (Integer.decode, so decimal or 0x hex); o or s builds that
 * round on the same f, calls it through h, and prints the round's name and then every word of f as
 * NAME=VALUE, in f's declaration order.
 */
final class Example {

    private static final Map<String, Function<f, h>> ROUNDS = Map.of("o", o::new, "s", s::new);

    public static void main(String[] args) throws IllegalAccessException, NoSuchFieldException {
        f state = new f();
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals >= 0) {
                f.class.getDeclaredField(arg.substring(0, equals))
                        .setInt(state, Integer.decode(arg.substring(equals + 1)));
                continue;
            }
            ROUNDS.get(arg).apply(state).ˆﹳ(new byte[0], new byte[0]);
            System.out.println(arg);
            for (Field word : f.class.getDeclaredFields()) {
                System.out.println(word.getName() + "=" + word.getInt(state));
            }
        }
    }
}
