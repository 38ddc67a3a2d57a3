package dev.obdevel.gunguide;

/**
 * Progress arithmetic for the reload and jam rings.
 *
 * Plain Java, no Forge types.
 */
final class ReloadProgress {
    private ReloadProgress() {}

    /**
     * Time the reload still takes, in ms. While feeding, the rest of the
     * countdown plus the part of the total after feeding; otherwise just the
     * countdown.
     */
    static long remaining(boolean feeding, long countDownMs, long feedMs, long totalMs) {
        // A countdown already run past zero counts as 0.
        long c = Math.max(0, countDownMs);
        // Feeding, countdown 300, feed 1500, total 2500: 300 + 1000 = 1300 ms left.
        return feeding ? c + Math.max(0, totalMs - feedMs) : c;
    }

    static float fraction(long remainingMs, long totalMs) {
        // No total: full once nothing remains, else empty; this also avoids dividing by zero.
        if (totalMs <= 0) return remainingMs <= 0 ? 1 : 0;
        return Math.max(0f, Math.min(1f, 1f - (float) remainingMs / totalMs));
    }

    /**
     * Fill while rounds go in one at a time: rounds loaded so far plus the
     * share of the current round's cycle, that share capped at 95% of a round.
     * Full when finishing or when nothing is owed.
     */
    static float perRound(int loaded, int need, long countDownMs, long cycleMs, boolean finishing) {
        if (finishing || need <= 0) return 1;
        // The 0.95 cap keeps a round from showing done before the ammo count rises. Countdown 200
        // of an 800 cycle gives 0.75.
        float inHand = cycleMs <= 0
            ? 0 : Math.max(0f, Math.min(0.95f, 1f - (float) Math.max(0, countDownMs) / cycleMs));
        float got = Math.max(0, Math.min(loaded, need)) + inHand;
        // 2 loaded of 4 plus 0.75 in hand: 2.75 / 4 is about 0.69.
        return Math.max(0f, Math.min(1f, got / need));
    }

    /**
     * Carries on from where the ring stood ({@code base}) when counting
     * started at {@code from}, scaling the rest of the progress to full, so
     * nothing jumps back to zero.
     */
    static float joined(float base, float from, float progress) {
        // Also guards the division by 1 - from.
        if (from >= 1) return 1;
        // Base 0.4, from 0.5, progress 0.75: 0.4 + 0.6 * 0.25 / 0.5 = 0.7.
        return Math.max(0f, Math.min(1f,
                base + (1f - base) * Math.max(0f, progress - from) / (1f - from)));
    }

    /** The ring never walks back. */
    static float steady(float shown, float now) {
        return Math.max(shown, now);
    }

    /**
     * Elapsed fraction of the unjam clip, or -1 when there is no wait to
     * show: no length, a negative clock, or more than a quarter past the
     * clip's length.
     */
    static float unjam(long elapsedMs, long lengthMs) {
        // Integer grace of a quarter: a 2000 ms clip shows until 2500 ms, then -1.
        if (lengthMs <= 0 || elapsedMs < 0 || elapsedMs > lengthMs * 5 / 4) return -1;
        // Held at full through the grace time.
        return Math.min(1f, (float) elapsedMs / lengthMs);
    }
}
