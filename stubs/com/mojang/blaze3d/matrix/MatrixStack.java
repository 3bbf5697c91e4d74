// Stand-in for the host, Minecraft with Forge: the render matrix stack, which carries nothing here.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
