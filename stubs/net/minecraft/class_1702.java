package net.minecraft;

// Stand-in for Minecraft's HungerManager (class_1702): food level and exhaustion, without saturation.
public class class_1702 {
    private int foodLevel = 20;
    private float exhaustion;

    public int method_7586() { return foodLevel; }
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }
    public void method_7583(float exhaustion) { this.exhaustion = Math.min(this.exhaustion + exhaustion, 40); }

    /** Each 4 of exhaustion costs one food point. */
    void update() {
        while (exhaustion >= 4) {
            exhaustion -= 4;
            foodLevel = Math.max(0, foodLevel - 1);
        }
    }
}
