/*
 * Builds a three-tree mesh for StormElemental, poses it each frame, and draws it. The three trees
 * under one root are a jointed body, an armor shell and a glowing energy overlay. createBodyLayer
 * defines every part on a 128 by 128 texture. The constructor fetches the baked parts by the same
 * names, m_6973_ writes angles and offsets into those fields, and m_7695_ then draws the three
 * trees. Armor and energy are siblings of the body rather than children of the limbs and head they
 * cover. So the animation copies limb and head angles onto them and gives all three trees the same
 * hover offset.
 */
package com.fenvidor.client;

import com.fenvidor.entity.StormElemental;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class StormElementalModel extends HierarchicalModel<StormElemental> {
    /**
     * Key under which the renderer asks for this model's part tree; it must match the key the
     * layer from createBodyLayer is known by.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("lightning_arrows", "storm_elemental"), "main");

    /**
     * Parent of the body, armor and energy trees, and the part handed back by m_142109_.
     */
    private final ModelPart root;

    /**
     * Jointed skeleton: head, neck and arms hang from body, legs from pelvis, forearms from arms,
     * so rotating a parent carries its children.
     */
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart pelvis;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftForearm;
    private final ModelPart rightForearm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    /**
     * Armor shell parts, positioned in root space over the limbs instead of parented to them, so
     * the animation has to copy limb angles onto them.
     */
    private final ModelPart armor;
    private final ModelPart shoulderLeft;
    private final ModelPart shoulderRight;
    private final ModelPart chestPlate;
    private final ModelPart abdomenPlate;
    private final ModelPart kneeLeft;
    private final ModelPart kneeRight;
    private final ModelPart bootLeft;
    private final ModelPart bootRight;

    /**
     * Glow parts, drawn in m_7695_ with a fixed light value and tint so they don't darken with the
     * world.
     */
    private final ModelPart energy;
    private final ModelPart visor;
    private final ModelPart chestCore;
    private final ModelPart reactor;
    private final ModelPart reactorRing;
    private final ModelPart backFinLeft;
    private final ModelPart backFinRight;
    private final ModelPart arcLeft;
    private final ModelPart arcRight;
    private final ModelPart hornGlowLeft;
    private final ModelPart hornGlowRight;

    /**
     * Each string here pairs with a part name given in createBodyLayer, and the nesting mirrors
     * it: forearms are fetched from their arm and the reactor ring from the reactor. Renaming a
     * part means changing both places.
     */
    public StormElementalModel(ModelPart root) {
        this.root = root;

        this.body = root.m_171324_("body");
        this.head = body.m_171324_("head");
        this.neck = body.m_171324_("neck");
        this.pelvis = body.m_171324_("pelvis");

        this.leftArm = body.m_171324_("left_arm");
        this.rightArm = body.m_171324_("right_arm");
        this.leftForearm = leftArm.m_171324_("forearm");
        this.rightForearm = rightArm.m_171324_("forearm");

        this.leftLeg = pelvis.m_171324_("left_leg");
        this.rightLeg = pelvis.m_171324_("right_leg");

        this.armor = root.m_171324_("armor");
        this.shoulderLeft = armor.m_171324_("shoulder_left");
        this.shoulderRight = armor.m_171324_("shoulder_right");
        this.chestPlate = armor.m_171324_("chest_plate");
        this.abdomenPlate = armor.m_171324_("abdomen_plate");
        this.kneeLeft = armor.m_171324_("knee_left");
        this.kneeRight = armor.m_171324_("knee_right");
        this.bootLeft = armor.m_171324_("boot_left");
        this.bootRight = armor.m_171324_("boot_right");

        this.energy = root.m_171324_("energy");
        this.visor = energy.m_171324_("visor");
        this.chestCore = energy.m_171324_("chest_core");
        this.reactor = energy.m_171324_("reactor");
        this.reactorRing = reactor.m_171324_("ring");
        this.backFinLeft = energy.m_171324_("back_fin_left");
        this.backFinRight = energy.m_171324_("back_fin_right");
        this.arcLeft = energy.m_171324_("arc_left");
        this.arcRight = energy.m_171324_("arc_right");
        this.hornGlowLeft = energy.m_171324_("horn_glow_left");
        this.hornGlowRight = energy.m_171324_("horn_glow_right");
    }

    /**
     * Lays out the three trees with offsets chosen so the armor and energy pieces sit on the body
     * parts they cover. For example, a foot pivot works out to body 1.0 + pelvis 10.2 + leg 2.5 +
     * foot 12.0 = 25.7 down from root, the same y as each boot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // base biped body
        PartDefinition body = root.m_171599_(
                "body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-6.5F, -10.5F, -4.0F, 13.0F, 20.0F, 8.0F, new CubeDeformation(0.40F))
                        .m_171514_(42, 0).m_171488_(-5.0F, -7.0F, -4.7F, 10.0F, 11.0F, 9.4F, new CubeDeformation(0.20F)),
                PartPose.m_171419_(0.0F, 1.0F, 0.0F)
        );

        // The neck and head are both direct children of body, so the neck does not turn when the
        // animation turns the head.
        body.m_171599_(
                "neck",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 34).m_171488_(-3.0F, -3.0F, -3.0F, 6.0F, 4.5F, 6.0F, new CubeDeformation(0.22F))
                        .m_171514_(24, 34).m_171481_(-2.3F, -1.5F, -3.5F, 4.6F, 2.4F, 1.3F),
                PartPose.m_171419_(0.0F, -9.7F, 0.0F)
        );

        PartDefinition head = body.m_171599_(
                "head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 44).m_171488_(-5.3F, -8.0F, -4.4F, 10.6F, 9.6F, 8.8F, new CubeDeformation(0.30F))
                        .m_171514_(40, 44).m_171481_(-4.6F, -4.1F, -4.9F, 9.2F, 3.4F, 1.3F)
                        .m_171514_(62, 44).m_171481_(-5.7F, -1.0F, -3.9F, 2.0F, 2.6F, 7.8F)
                        .m_171514_(72, 44).m_171481_(3.7F, -1.0F, -3.9F, 2.0F, 2.6F, 7.8F),
                PartPose.m_171419_(0.0F, -9.5F, 0.0F)
        );

        // The two horns mirror each other: opposite x offsets and opposite roll of ±0.18, with the
        // side prongs placed on the outer sides.
        head.m_171599_(
                "horn_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 62).m_171488_(-2.6F, -7.4F, -1.7F, 5.2F, 8.0F, 3.4F, new CubeDeformation(0.10F))
                        .m_171514_(18, 62).m_171488_(-3.2F, -5.0F, -1.2F, 1.8F, 4.6F, 2.4F, new CubeDeformation(0.05F)),
                PartPose.m_171423_(-3.6F, -3.4F, 0.0F, 0.0F, 0.0F, -0.18F)
        );
        head.m_171599_(
                "horn_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 62).m_171488_(-2.6F, -7.4F, -1.7F, 5.2F, 8.0F, 3.4F, new CubeDeformation(0.10F))
                        .m_171514_(46, 62).m_171488_(1.4F, -5.0F, -1.2F, 1.8F, 4.6F, 2.4F, new CubeDeformation(0.05F)),
                PartPose.m_171423_(3.6F, -3.4F, 0.0F, 0.0F, 0.0F, 0.18F)
        );
        head.m_171599_(
                "crown_spike",
                CubeListBuilder.m_171558_()
                        .m_171514_(56, 62).m_171488_(-2.1F, -5.4F, -1.9F, 4.2F, 6.5F, 3.8F, new CubeDeformation(0.08F)),
                PartPose.m_171419_(0.0F, -1.8F, 0.0F)
        );

        // Pelvis sits 10.2 below the body pivot. Legs attach to it, so anything that moves the
        // pelvis moves both legs.
        body.m_171599_(
                "pelvis",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 74).m_171488_(-6.6F, -1.0F, -3.8F, 13.2F, 5.4F, 7.6F, new CubeDeformation(0.35F))
                        .m_171514_(40, 74).m_171481_(-4.8F, -0.7F, -4.5F, 9.6F, 3.6F, 2.0F),
                PartPose.m_171419_(0.0F, 10.2F, 0.0F)
        );

        // Arms differ only in the sign of x: negative is the left side, matching the left leg and
        // left armor pieces.
        addArm(body, "left_arm", "left", -8.6F);
        addArm(body, "right_arm", "right", 8.6F);

        // Fetches the pelvis definition made just above so the legs can be added under it rather
        // than under body.
        PartDefinition pelvisRef = body.m_171597_("pelvis");
        addLeg(pelvisRef, "left_leg", -3.3F);
        addLeg(pelvisRef, "right_leg", 3.3F);

        // layered armor shell slightly inflated over base body
        PartDefinition armor = root.m_171599_("armor", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        // Shoulder pads sit at x ±9.0, y -6.3 in root space. That is close to the arm pivots,
        // which are at x ±8.6 and y -7.5 under a body offset of 1.0, giving -6.5.
        armor.m_171599_(
                "shoulder_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 0).m_171488_(-4.0F, -2.8F, -4.2F, 8.0F, 4.8F, 8.4F, new CubeDeformation(0.35F))
                        .m_171514_(96, 0).m_171481_(-4.7F, -1.7F, -2.5F, 1.8F, 3.0F, 5.0F),
                PartPose.m_171419_(-9.0F, -6.3F, 0.0F)
        );
        armor.m_171599_(
                "shoulder_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 14).m_171488_(-4.0F, -2.8F, -4.2F, 8.0F, 4.8F, 8.4F, new CubeDeformation(0.35F))
                        .m_171514_(96, 14).m_171481_(2.9F, -1.7F, -2.5F, 1.8F, 3.0F, 5.0F),
                PartPose.m_171419_(9.0F, -6.3F, 0.0F)
        );
        armor.m_171599_(
                "chest_plate",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 30).m_171488_(-5.5F, -4.7F, -4.9F, 11.0F, 5.2F, 1.8F, new CubeDeformation(0.18F))
                        .m_171514_(74, 40).m_171488_(-3.6F, -0.4F, -5.0F, 7.2F, 3.2F, 1.7F, new CubeDeformation(0.15F)),
                PartPose.m_171419_(0.0F, 1.0F, 0.0F)
        );
        armor.m_171599_(
                "abdomen_plate",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 50).m_171488_(-4.7F, -0.2F, -4.45F, 9.4F, 4.0F, 1.5F, new CubeDeformation(0.15F))
                        .m_171514_(74, 58).m_171481_(-3.8F, 3.0F, -4.1F, 7.6F, 2.2F, 1.4F),
                PartPose.m_171419_(0.0F, 3.4F, 0.0F)
        );
        // Knee plates are placed at the same x ±3.3 as the legs but are not children of them. They
        // only turn because m_6973_ copies the leg pitch each frame.
        armor.m_171599_(
                "knee_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(102, 30).m_171488_(-3.4F, -2.2F, -4.0F, 6.8F, 4.8F, 2.0F, new CubeDeformation(0.25F)),
                PartPose.m_171419_(-3.3F, 21.0F, -0.1F)
        );
        armor.m_171599_(
                "knee_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(102, 38).m_171488_(-3.4F, -2.2F, -4.0F, 6.8F, 4.8F, 2.0F, new CubeDeformation(0.25F)),
                PartPose.m_171419_(3.3F, 21.0F, -0.1F)
        );
        // y 25.7 matches the foot pivot worked out from the body chain (1.0 + 10.2 + 2.5 + 12.0).
        // So boot and foot line up only while those offsets stay in sync.
        armor.m_171599_(
                "boot_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(100, 48).m_171488_(-4.2F, -1.0F, -5.0F, 8.4F, 4.0F, 10.0F, new CubeDeformation(0.18F))
                        .m_171514_(100, 62).m_171481_(-4.0F, -2.2F, -4.2F, 8.0F, 2.0F, 5.0F),
                PartPose.m_171419_(-3.3F, 25.7F, -0.4F)
        );
        // Both boots use the same texture offsets, so they show the same texture region; the back
        // fins share offsets the same way.
        armor.m_171599_(
                "boot_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(100, 48).m_171488_(-4.2F, -1.0F, -5.0F, 8.4F, 4.0F, 10.0F, new CubeDeformation(0.18F))
                        .m_171514_(100, 62).m_171481_(-4.0F, -2.2F, -4.2F, 8.0F, 2.0F, 5.0F),
                PartPose.m_171419_(3.3F, 25.7F, -0.4F)
        );

        // energy overlay plates, rendered at full brightness
        PartDefinition energy = root.m_171599_("energy", CubeListBuilder.m_171558_(), PartPose.f_171404_);
        energy.m_171599_(
                "visor",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 94).m_171488_(-4.1F, -3.1F, -5.18F, 8.2F, 2.0F, 0.9F, new CubeDeformation(0.02F))
                        .m_171514_(18, 94).m_171481_(-0.9F, -4.4F, -5.2F, 1.8F, 3.4F, 0.9F),
                PartPose.m_171419_(0.0F, -12.3F, 0.0F)
        );
        energy.m_171599_(
                "chest_core",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 94).m_171481_(-2.4F, -3.9F, -5.2F, 4.8F, 7.8F, 1.0F)
                        .m_171514_(40, 94).m_171481_(-1.2F, -1.9F, -5.7F, 2.4F, 3.8F, 1.1F),
                PartPose.m_171419_(0.0F, 1.4F, 0.0F)
        );
        // The reactor cubes sit at positive z, behind the chest core's negative z, so it is a back
        // plate.
        PartDefinition reactor = energy.m_171599_(
                "reactor",
                CubeListBuilder.m_171558_()
                        .m_171514_(52, 94).m_171481_(-2.6F, -4.8F, 3.9F, 5.2F, 9.6F, 1.0F)
                        .m_171514_(64, 94).m_171481_(-1.5F, -3.0F, 5.0F, 3.0F, 6.0F, 0.8F),
                PartPose.m_171419_(0.0F, 0.2F, 0.0F)
        );
        // The ring has a zero rest pose; its spin and wobble come entirely from m_6973_.
        reactor.m_171599_(
                "ring",
                CubeListBuilder.m_171558_()
                        .m_171514_(74, 94).m_171481_(-5.0F, -0.7F, 3.7F, 10.0F, 1.4F, 1.0F)
                        .m_171514_(74, 98).m_171481_(-0.7F, -5.0F, 3.7F, 1.4F, 10.0F, 1.0F),
                PartPose.f_171404_
        );

        // The fins are angled outward by mirrored yaw ±0.20 and roll ∓0.32. m_6973_ rewrites the
        // roll each frame around that same ±0.32.
        energy.m_171599_(
                "back_fin_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(88, 94).m_171481_(-0.7F, -7.5F, -0.6F, 1.4F, 15.0F, 1.2F)
                        .m_171514_(92, 94).m_171481_(-3.2F, -4.0F, -0.3F, 2.5F, 8.0F, 0.8F),
                PartPose.m_171423_(-5.5F, 1.2F, 5.0F, 0.0F, 0.20F, -0.32F)
        );
        energy.m_171599_(
                "back_fin_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(88, 94).m_171481_(-0.7F, -7.5F, -0.6F, 1.4F, 15.0F, 1.2F)
                        .m_171514_(92, 94).m_171481_(0.7F, -4.0F, -0.3F, 2.5F, 8.0F, 0.8F),
                PartPose.m_171423_(5.5F, 1.2F, 5.0F, 0.0F, -0.20F, 0.32F)
        );

        // The arcs keep their ±0.12 roll from here, since the animation only sets their yaw.
        energy.m_171599_(
                "arc_left",
                CubeListBuilder.m_171558_().m_171514_(104, 94).m_171481_(-1.0F, -3.8F, -3.9F, 2.0F, 7.6F, 0.9F),
                PartPose.m_171423_(-9.0F, 8.5F, 0.0F, 0.0F, 0.0F, 0.12F)
        );
        energy.m_171599_(
                "arc_right",
                CubeListBuilder.m_171558_().m_171514_(110, 94).m_171481_(-1.0F, -3.8F, -3.9F, 2.0F, 7.6F, 0.9F),
                PartPose.m_171423_(9.0F, 8.5F, 0.0F, 0.0F, 0.0F, -0.12F)
        );
        // The horn glows sit at y -12.5 in root space. That is near the horns, at head offset -8.5
        // (body 1.0, head -9.5) plus horn offset -3.4, which is -11.9.
        energy.m_171599_(
                "horn_glow_left",
                CubeListBuilder.m_171558_().m_171514_(116, 94).m_171481_(-1.3F, -5.9F, -2.0F, 2.6F, 6.6F, 1.0F),
                PartPose.m_171423_(-3.6F, -12.5F, 0.0F, 0.0F, 0.0F, -0.22F)
        );
        energy.m_171599_(
                "horn_glow_right",
                CubeListBuilder.m_171558_().m_171514_(122, 94).m_171481_(-1.3F, -5.9F, -2.0F, 2.6F, 6.6F, 1.0F),
                PartPose.m_171423_(3.6F, -12.5F, 0.0F, 0.0F, 0.0F, 0.22F)
        );

        // Every texture offset above must fit inside this 128 by 128 area.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    /**
     * Shared by both arms, so both use identical texture regions and cube sizes; only the x pivot
     * differs.
     */
    private static void addArm(PartDefinition body, String name, String side, float x) {
        PartDefinition arm = body.m_171599_(
                name,
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 84).m_171488_(-3.0F, -1.8F, -3.0F, 6.0F, 10.5F, 6.0F, new CubeDeformation(0.28F))
                        .m_171514_(66, 84).m_171488_(-3.7F, -2.8F, -3.5F, 7.4F, 2.8F, 7.0F, new CubeDeformation(0.25F)),
                PartPose.m_171419_(x, -7.5F, 0.0F)
        );

        // The forearm pivot sits 8.0 below the shoulder pivot, so a pitch on it bends at the elbow
        // rather than the shoulder.
        PartDefinition forearm = arm.m_171599_(
                "forearm",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 74).m_171488_(-2.8F, -0.2F, -2.8F, 5.6F, 8.5F, 5.6F, new CubeDeformation(0.20F))
                        .m_171514_(108, 74).m_171488_(-3.0F, 5.0F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.12F)),
                PartPose.m_171419_(0.0F, 8.0F, 0.0F)
        );

        // The hand is the last link in the chain and is not kept in a field, so it only moves with
        // its forearm.
        forearm.m_171599_(
                "hand",
                CubeListBuilder.m_171558_()
                        .m_171514_(84, 84).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 4.6F, 6.0F)
                        .m_171514_(108, 84).m_171481_(-2.2F, 3.2F, -4.3F, 4.4F, 2.4F, 2.0F),
                PartPose.m_171419_(0.0F, 8.0F, 0.0F)
        );
    }

    /**
     * Shared by both legs; the x offset of ±3.3 is measured from the pelvis pivot.
     */
    private static void addLeg(PartDefinition pelvis, String name, float x) {
        PartDefinition leg = pelvis.m_171599_(
                name,
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 84).m_171488_(-3.3F, -1.0F, -3.1F, 6.6F, 13.0F, 6.2F, new CubeDeformation(0.28F))
                        .m_171514_(22, 84).m_171488_(-3.9F, 5.0F, -3.6F, 7.8F, 5.2F, 7.2F, new CubeDeformation(0.15F)),
                PartPose.m_171419_(x, 2.5F, 0.0F)
        );

        // The foot hangs 12.0 below the leg pivot and 0.5 forward, and swings with the leg.
        leg.m_171599_(
                "foot",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 104).m_171488_(-3.8F, -1.0F, -5.2F, 7.6F, 4.2F, 9.6F, new CubeDeformation(0.12F)),
                PartPose.m_171419_(0.0F, 12.0F, -0.5F)
        );
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Recomputes every animated angle and offset from scratch on each call, so no motion builds up
     * between frames. The entity argument itself is not read; only the float inputs drive the
     * pose.
     */
    @Override
    public void m_6973_(StormElemental entity, float limbSwing, float limbSwingAmount,
                        float ageInTicks, float netHeadYaw, float headPitch) {
        // gaitScale turns limbSwing into gait phase. speed caps amplitude at a full stride, so leg
        // pitch never exceeds 0.72 rad, about 41°.
        float gaitScale = 0.82F;
        // Example: limbSwingAmount 0.5 gives legs up to 0.36 rad and arms up to 0.19 rad; values
        // above 1, such as 2.0, clamp to the full 0.72 and 0.38.
        float speed = Math.min(limbSwingAmount, 1.0F);

        // The inputs are in degrees and 0.017453292 is π/180, so a netHeadYaw of 90 becomes about
        // 1.571 rad.
        head.f_104204_ = netHeadYaw * 0.017453292F;
        head.f_104203_ = headPitch * 0.017453292F;

        // The π offset puts the right leg half a cycle behind the left. With gaitScale 0.82, a
        // full stride takes 2π/0.82 ≈ 7.66 units of limbSwing.
        leftLeg.f_104203_ = Mth.m_14089_(limbSwing * gaitScale) * 0.72F * speed;
        rightLeg.f_104203_ = Mth.m_14089_(limbSwing * gaitScale + (float) Math.PI) * 0.72F * speed;

        // Each arm takes the phase of the opposite leg, so the left arm swings with the right leg,
        // as in a normal walk.
        leftArm.f_104203_ = Mth.m_14089_(limbSwing * gaitScale + (float) Math.PI) * 0.38F * speed;
        rightArm.f_104203_ = Mth.m_14089_(limbSwing * gaitScale) * 0.38F * speed;

        // Forearms keep a constant -0.10 bend and add a swing lagging 0.9 rad behind their arm. At
        // speed 1, with the wave at ±1, the bend runs from -0.20 to 0.00.
        leftForearm.f_104203_ = -0.10F + Mth.m_14089_(limbSwing * gaitScale + (float) Math.PI + 0.9F) * 0.10F * speed;
        rightForearm.f_104203_ = -0.10F + Mth.m_14089_(limbSwing * gaitScale + 0.9F) * 0.10F * speed;

        // Slow bob: amplitude 0.10, one full wave every 2π/0.065 ≈ 97 ticks.
        float hover = Mth.m_14031_(ageInTicks * 0.065F) * 0.10F;
        // The 1.0 restores the body's rest offset from createBodyLayer, which would otherwise be
        // lost when this field is overwritten. Armor and energy rest at 0, so they take the hover
        // alone.
        body.f_104201_ = 1.0F + hover;
        armor.f_104201_ = hover;
        // A second, faster wave (±0.06, about every 52 ticks) lets the glow drift up to 0.06 off
        // the armor, and up to 0.16 from rest.
        energy.f_104201_ = hover + Mth.m_14031_(ageInTicks * 0.12F) * 0.06F;

        // armor pieces follow the limbs they cover
        shoulderLeft.f_104203_ = leftArm.f_104203_ * 0.55F;
        shoulderRight.f_104203_ = rightArm.f_104203_ * 0.55F;
        kneeLeft.f_104203_ = leftLeg.f_104203_;
        kneeRight.f_104203_ = rightLeg.f_104203_;
        bootLeft.f_104203_ = leftLeg.f_104203_;
        bootRight.f_104203_ = rightLeg.f_104203_;
        // These copy the leg yaw, which this method never sets.
        kneeLeft.f_104204_ = leftLeg.f_104204_;
        kneeRight.f_104204_ = rightLeg.f_104204_;
        bootLeft.f_104204_ = leftLeg.f_104204_;
        bootRight.f_104204_ = rightLeg.f_104204_;

        // The yaw grows without bound at 0.035 rad per tick, about one full turn every 180 ticks.
        reactorRing.f_104204_ = ageInTicks * 0.035F;
        reactorRing.f_104205_ = Mth.m_14031_(ageInTicks * 0.06F) * 0.08F;

        // Each fin keeps its ∓0.32 rest roll from createBodyLayer and sways ±0.03 around it. The
        // right fin's wave is negated so the two fins move as mirror images.
        backFinLeft.f_104205_ = -0.32F + Mth.m_14031_(ageInTicks * 0.055F) * 0.03F;
        backFinRight.f_104205_ = 0.32F - Mth.m_14031_(ageInTicks * 0.055F) * 0.03F;

        // Opposite signs make the two arcs turn away from each other at the same time, up to ±0.20
        // rad.
        arcLeft.f_104204_ = Mth.m_14031_(ageInTicks * 0.10F) * 0.20F;
        arcRight.f_104204_ = -Mth.m_14031_(ageInTicks * 0.10F) * 0.20F;

        // The visor and horn glows live in the energy tree, not under head, so they only turn with
        // the head through these copies.
        hornGlowLeft.f_104204_ = head.f_104204_;
        hornGlowRight.f_104204_ = head.f_104204_;
        visor.f_104204_ = head.f_104204_;
        visor.f_104203_ = head.f_104203_;
        hornGlowLeft.f_104203_ = head.f_104203_;
        hornGlowRight.f_104203_ = head.f_104203_;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight,
                        int packedOverlay, float red, float green, float blue, float alpha) {
        // The red, green and blue arguments are ignored. Each tree gets a fixed tint, darkest for
        // the body and lighter for the armor, and only alpha passes through. The body is drawn
        // first, then the armor over it, then the glow.
        body.m_104306_(poseStack, buffer, packedLight, packedOverlay, 0.08F, 0.10F, 0.14F, alpha);
        armor.m_104306_(poseStack, buffer, packedLight, packedOverlay, 0.27F, 0.31F, 0.37F, alpha);
        // The light and overlay arguments are replaced by constants, so this tree's brightness
        // doesn't follow the world light or the packedOverlay passed in.
        energy.m_104306_(poseStack, buffer, 0x00F000F0, OverlayTexture.f_118083_, 0.2F, 0.8F, 1.0F, alpha);
    }
}
