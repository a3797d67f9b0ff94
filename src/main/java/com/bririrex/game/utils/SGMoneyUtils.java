/*
 * Holds an immutable money amount in fen, converting to and from yuan by a factor of 100; each
 * arithmetic call returns a new instance.
 */
package com.bririrex.game.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class SGMoneyUtils {
	
	private BigDecimal fenAmount;
	
	private SGMoneyUtils(BigDecimal fenAmount)
	{
		this.fenAmount = fenAmount;
	}
	
	public BigDecimal valueOfRMBFen()
	{
		return fenAmount;
	}
	
	public String valueOfRMBYuanAsFloatString()
	{
		float rmbYuan = this.valueOfRMBYuan().floatValue();
		return String.format("%.2f", rmbYuan);
	}	
	
	public BigDecimal valueOfRMBYuan()
	{
		// Dividing by 100 always terminates, so this exact divide cannot throw; for example 1999
		// fen gives 19.99.
		return fenAmount.divide(new BigDecimal(100));
	}
	
	public static SGMoneyUtils createFromRMBFen(BigDecimal fenAmount)
	{
		return new SGMoneyUtils(fenAmount);
	}
	
	public static SGMoneyUtils createFromRMBYuan(BigDecimal yuanAmount)
	{
		return new SGMoneyUtils(yuanAmount.multiply(new BigDecimal(100)));
	}
	
	public SGMoneyUtils multiply(BigDecimal operand)
	{
		return new SGMoneyUtils(this.fenAmount.multiply(operand));
	}
	
	public SGMoneyUtils divide(BigDecimal operand)
	{
		// Without a MathContext this throws ArithmeticException when the quotient does not
		// terminate, as when dividing by 3.
		return new SGMoneyUtils(this.fenAmount.divide(operand));
	}
	
	public BigDecimal divide(SGMoneyUtils operand)
	{
		// Two significant digits with HALF_DOWN: 2550 / 1000 = 2.55 becomes 2.5, and 1000 / 300
		// becomes 3.3.
		MathContext context = new MathContext(2, RoundingMode.HALF_DOWN); 
		return this.fenAmount.divide(operand.fenAmount, context);
	}
	
	public SGMoneyUtils substract(BigDecimal operand)
	{
		return new SGMoneyUtils(this.fenAmount.subtract(operand));
	}
}
