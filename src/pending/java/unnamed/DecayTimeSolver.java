/*
 * Estimates how long a damped second-order linear response takes to reach a given level, and
 * returns that time multiplied by 1000 as a long. computeTimeToLevel forms the two roots of λ² +
 * kλ + stomachVolume = 0, where k = 2·absorptionRate·√stomachVolume. solveTwoCompartment then
 * picks a solver by absorptionRate: above 1 the roots are real and distinct, below 1 they are
 * complex, and at exactly 1 they coincide. The real-root solvers seed an estimate and refine it
 * with Newton steps; the complex case uses a closed form.
 */
package unnamed;

public final class DecayTimeSolver {
	/**
	 * Example: stomachVolume 4 and absorptionRate 1.25 give k = 5 and discriminant 25 − 16 = 9, so
	 * the roots are (−5 + 3)/2 = −1 and (−5 − 3)/2 = −4.
	 */
	public static final long computeTimeToLevel(double stomachVolume, double absorptionRate, double eliminationRate, double initialStomach, double centralPercent) {
		double k_avg = 2.0 * absorptionRate * Math.sqrt(stomachVolume);
		double discriminant = k_avg * k_avg - 4.0 * stomachVolume;
		double negatedAvg = -k_avg;

		// First root: (-k_avg + sqrt(discriminant)) / 2
		ComplexValue lambda1 = ComplexMath.sqrt(discriminant);
		ComplexValue.setReal(lambda1, ComplexValue.getReal(lambda1) + negatedAvg);
		ComplexValue.setReal(lambda1, ComplexValue.getReal(lambda1) * 0.5);
		ComplexValue.setImaginary(lambda1, ComplexValue.getImaginary(lambda1) * 0.5);

		// Second root: (-k_avg - sqrt(discriminant)) / 2
		ComplexValue lambda2 = ComplexMath.sqrt(discriminant);
		double sqrtDValue = ComplexValue.getReal(lambda2);
		double sign = -1;
		ComplexValue.setReal(lambda2, sqrtDValue * sign);
		ComplexValue.setImaginary(lambda2, ComplexValue.getImaginary(lambda2) * sign);
		ComplexValue.setReal(lambda2, ComplexValue.getReal(lambda2) + negatedAvg);
		ComplexValue.setReal(lambda2, ComplexValue.getReal(lambda2) * 0.5);
		ComplexValue.setImaginary(lambda2, ComplexValue.getImaginary(lambda2) * 0.5);

		return solveTwoCompartment(lambda1, lambda2, absorptionRate, eliminationRate, initialStomach, centralPercent);
	}

	public static final long computeTimeToLevelFloat(float stomachVolume, float absorptionRate, float eliminationRate, float initialStomach, float centralPercent) {
		return computeTimeToLevel((double) stomachVolume, (double) absorptionRate, (double) eliminationRate, (double) initialStomach, (double) centralPercent);
	}

	/**
	 * Repeated-root case, where the response is (amount + offset·t)·e^(rt) with offset = rate −
	 * r·amount. One seed comes from the pure exponential and another from six fixed-point steps on
	 * r·t = ln|threshold/offset| − ln|t|; the larger finite seed is kept.
	 */
	private static final double solveSingleCompartment(ComplexValue root, double amount, double rate, double threshold) {
		double realPart = root.real();
		double scaledAmount = realPart * amount;
		double offset = rate - scaledAmount;
		double estimate = Math.log(Math.abs(threshold / amount)) / realPart;
		double guess;
		double logBase = guess = Math.log(Math.abs(threshold / offset));
		for (int i = 0; i < 6; i++) {
			guess = logBase - Math.log(Math.abs(guess / realPart));
		}
		double secondEstimate = guess / realPart;
		if (Double.isInfinite(estimate) || Double.isNaN(estimate)) {
			estimate = secondEstimate;
		} else if (!Double.isInfinite(secondEstimate) && !Double.isNaN(secondEstimate)) {
			estimate = Math.max(estimate, secondEstimate);
		}
		// Time at which the derivative (r·(amount + offset·t) + offset)·e^(rt) is zero, that is,
		// the response's turning point.
		double extremumTime = -(scaledAmount + offset) / (realPart * offset);
		double exponent = realPart * extremumTime;
		double extremumValue = Math.exp(exponent) * amount + offset * extremumTime * Math.exp(exponent);
		if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0)) {
			// If the response at the turning point goes below −threshold, Newton starts at the
			// inflection point −2/r − amount/offset and solves for −threshold. Otherwise threshold
			// is negated, so the loop, which zeroes response + threshold, solves for the original
			// level.
			if (!(extremumTime > 0.0) || !(-extremumValue < threshold)) {
				estimate = -(2.0 / realPart) - amount / offset;
			} else {
				if (offset < 0.0 && amount > 0.0) {
					estimate = 0.0;
				}
				threshold = -threshold;
			}
		} else {
			threshold = -threshold;
		}
		// Newton iterations
		double delta = Double.MAX_VALUE;
		int iterations = 0;
		while (delta > 0.001 && iterations < 100) {
			iterations++;
			double product = realPart * estimate;
			double next = estimate - ((amount + offset * estimate) * Math.exp(product) + threshold) / (((1 + product) * offset + scaledAmount) * Math.exp(product));
			delta = Math.abs(estimate - next);
			estimate = next;
		}
		return estimate;
	}

	/**
	 * A start value and slope that are both zero mean the response is already at rest, so 0 is
	 * returned. A negative start value is mirrored by flipping both signs. The long cast truncates
	 * toward zero and turns NaN into 0.
	 */
	private static final long solveTwoCompartment(ComplexValue firstRoot, ComplexValue secondRoot, double ratio, double rate, double amount, double threshold) {
		if (amount == 0.0 && rate == 0.0) {
			return 0L;
		}
		if (amount < 0.0) {
			rate = -rate;
		}
		double absAmount = Math.abs(amount);
		return (long) ((ratio > 1.0
				? solveDistinctRoots(firstRoot, secondRoot, absAmount, rate, threshold)
				: ratio < 1.0
						? solveLinearCompartment(firstRoot, absAmount, rate, threshold)
						: solveSingleCompartment(firstRoot, absAmount, rate, threshold)) * 1000.0);
	}

	private static final double solveDistinctRoots(ComplexValue firstRoot, ComplexValue secondRoot, double amount, double rate, double threshold) {
		double firstReal = firstRoot.real();
		double secondReal = secondRoot.real();
		double realDifference = firstReal - secondReal;
		// The coefficients satisfy c1 + c2 = amount and c1·r1 + c2·r2 = rate. With roots −1 and
		// −4, amount 1 and rate 0, they come out as 4/3 and −1/3.
		double secondCoefficient = (firstReal * amount - rate) / realDifference;
		double firstCoefficient = amount - secondCoefficient;
		double firstEstimate = Math.log(Math.abs(threshold / firstCoefficient)) / firstReal;
		double estimate = Math.log(Math.abs(threshold / secondCoefficient)) / secondReal;
		if (!Double.isInfinite(firstEstimate) && !Double.isNaN(firstEstimate)) {
			estimate = !Double.isInfinite(estimate) && !Double.isNaN(estimate) ? Math.max(firstEstimate, estimate) : firstEstimate;
		}
		double firstSlope = firstCoefficient * firstReal;
		double extremumTime = Math.log(firstSlope / (-secondCoefficient * secondReal)) / (secondReal - firstReal);
		if (!Double.isNaN(extremumTime) && !(extremumTime <= 0.0)) {
			if (!(extremumTime > 0.0) || !(-sumOfExponentials(firstCoefficient, firstReal, extremumTime, secondCoefficient, secondReal) < threshold)) {
				// Starts at the inflection point, where c1·r1²·e^(r1 t) + c2·r2²·e^(r2 t)
				// vanishes.
				estimate = Math.log(-(secondCoefficient * secondReal * secondReal) / (firstSlope * firstReal)) / realDifference;
			} else {
				if (secondCoefficient > 0.0 && firstCoefficient < 0.0) {
					estimate = 0.0;
				}
				threshold = -threshold;
			}
		} else {
			threshold = -threshold;
		}
		double firstTerm = Math.exp(firstReal * estimate) * firstSlope;
		double secondSlope = secondCoefficient * secondReal;
		// A near-zero slope would make the Newton step divide by almost nothing, so the estimate
		// is returned as it is.
		if (Math.abs(firstTerm + Math.exp(secondReal * estimate) * secondSlope) < 0.0001) {
			return estimate;
		}
		// Newton iterations
		double delta = Double.MAX_VALUE;
		int iterations = 0;
		while (delta > 0.001 && iterations < 100) {
			iterations++;
			double firstExponent = firstReal * estimate;
			double firstValue = Math.exp(firstExponent) * firstCoefficient;
			double secondExponent = secondReal * estimate;
			double next = estimate - (firstValue + Math.exp(secondExponent) * secondCoefficient + threshold) / (Math.exp(firstExponent) * firstSlope + Math.exp(secondExponent) * secondSlope);
			delta = Math.abs(estimate - next);
			estimate = next;
		}
		return estimate;
	}

	private static final double sumOfExponentials(double firstCoefficient, double firstRate, double time, double secondCoefficient, double secondRate) {
		return firstCoefficient * Math.exp(firstRate * time) + secondCoefficient * Math.exp(secondRate * time);
	}

	/**
	 * Complex-root case: returns the time when the decaying envelope amplitude·e^(rt) reaches
	 * threshold. Here amplitude is √(amount² + ((rate − r·amount)/ω)²) and ω is the imaginary
	 * part; the oscillation itself stays within this envelope.
	 */
	private static final double solveLinearCompartment(ComplexValue root, double amount, double rate, double threshold) {
		double realPart = root.real();
		double scaledRate = (rate - realPart * amount) / root.imaginary();
		return Math.log(threshold / Math.sqrt(amount * amount + scaledRate * scaledRate)) / realPart;
	}
}
