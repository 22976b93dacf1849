// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Entity {
    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private int knockback;
    private Entity owner;
    private boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        this.owner = shooter;
        if (shooter instanceof Player) f_36705_ = Pickup.ALLOWED;
    }

    public Entity m_19749_() { return owner; }
    public void m_36781_(double baseDamage) { this.baseDamage = baseDamage; }
    public double m_36789_() { return baseDamage; }
    public void m_36762_(boolean critArrow) { this.critArrow = critArrow; }
    public boolean m_36792_() { return critArrow; }
    public void m_36735_(int knockback) { this.knockback = knockback; }
    public int m_150123_() { return knockback; }

    /**
     * Inaccuracy and the shooter's own motion are ignored, so there is no random spread; the game
     * adds both.
     */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        float rad = (float) Math.PI / 180.0F;
        Vec3 direction = new Vec3(-Math.sin(yRot * rad) * Math.cos(xRot * rad), -Math.sin((xRot + roll) * rad), Math.cos(yRot * rad) * Math.cos(xRot * rad));
        m_20256_(direction.m_82541_().m_82490_(velocity));
        m_146922_(yRot);
        m_146926_(xRot);
    }

    // Flies one step, looked at every quarter block: the first living entity (never the owner) or solid block on the way is hit.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround) return;
        Vec3 from = m_20182_(), motion = m_20184_();
        int steps = Math.max(1, (int) Math.ceil(motion.m_82553_() * 4));
        for (int step = 1; step <= steps; step++) {
            Vec3 point = from.m_82549_(motion.m_82490_((double) step / steps));
            AABB near = new AABB(point.f_82479_, point.f_82480_, point.f_82481_, point.f_82479_, point.f_82480_, point.f_82481_).m_82400_(0.3);
            List<LivingEntity> targets = m_9236_().m_6443_(LivingEntity.class, near, entity -> entity != owner);
            if (!targets.isEmpty()) {
                // Crit and knockback are not applied here; the game adds a random bonus for crit
                // arrows and pushes the target back.
                int damage = (int) Math.ceil(motion.m_82553_() * baseDamage);
                if (targets.get(0).m_6469_(m_9236_().m_269111_().m_269418_(this, owner), damage)) m_7761_(targets.get(0));
                // Removed even when the hurt call fails; the game's arrow bounces back instead.
                m_146870_();
                return;
            }
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            if (m_9236_().m_8055_(pos).m_60734_() != Blocks.f_50016_) {
                m_6034_(point.f_82479_, point.f_82480_, point.f_82481_);
                m_20256_(Vec3.f_82478_);
                inGround = true;
                m_8060_(new BlockHitResult(point, pos));
                return;
            }
        }
        m_6034_(from.f_82479_ + motion.f_82479_, from.f_82480_ + motion.f_82480_, from.f_82481_ + motion.f_82481_);
        m_20256_(motion.m_82490_(0.99).m_82492_(0, 0.05, 0));
    }

    protected void m_7761_(LivingEntity target) { }
    protected void m_8060_(BlockHitResult result) { }
    protected abstract ItemStack m_7941_();
}
