// Stand-in for Minecraft 1.20.1.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource m_216335_(long seed) { return new JavaRandom(new Random(seed)); }
    double m_188500_();
    float m_188501_();
    int m_188503_(int bound);
    long m_188505_();
}

final class JavaRandom implements RandomSource {
    private final Random random;

    JavaRandom(Random random) { this.random = random; }

    @Override
    public double m_188500_() { return random.nextDouble(); }

    @Override
    public float m_188501_() { return random.nextFloat(); }

    @Override
    public int m_188503_(int bound) { return random.nextInt(bound); }

    @Override
    public long m_188505_() { return random.nextLong(); }
}
