package dev.sunburn.client;

/** Смягчённое для рендера значение, получаемое от сервера. */
public final class ClientSunBurnState {
    private static float target;
    private static float visual;

    public static void update(boolean active, float intensity) { target = active ? intensity : 0.0F; }

    /**
     * Called once per client tick; rising from 0 toward 1, the first tick gives 0.08 and the
     * second 0.1536.
     */
    public static float tickAndGet() {
        // Эффект нарастает быстрее, чем спадает.
        visual += (target - visual) * (target > visual ? 0.08F : 0.02F);
        return visual;
    }

    public static float get() { return visual; }

    private ClientSunBurnState() {}
}
