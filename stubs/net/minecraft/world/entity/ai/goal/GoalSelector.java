// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    public record WrappedGoal(int priority, Goal goal) { }
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    /**
     * Returns a list copy; the game returns its live set of goals.
     */
    public List<WrappedGoal> m_148105_() { return List.copyOf(goals); }
}
