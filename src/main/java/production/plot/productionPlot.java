/*
 * Draws a well's production history on an AWT Canvas: yearly production, cumulative production,
 * monthly and daily averages, raw data points, well counts and a fitted decline curve against
 * time, with titles, axis grids, a legend and a decline summary. The private set...Data methods
 * first turn each data series in stPlot into integer pixel arrays. X is mapped between dXmin and
 * dXmax, and Y between dYmin and dYmax on a linear or base-10 log scale. paint and getImage only
 * read those arrays, the ON/OFF flags and iYAxis. setX, setY and setData recompute and repaint,
 * while the set...Plot methods and setGrid only recompute, so callers repaint afterwards.
 */
package production.plot;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import production.declineStruct;
import production.math.declineMath;

public class productionPlot extends Canvas
{
	/**
	 * ON and OFF are also added together as 1 and 0 in the legend code to count stacked entries,
	 * so their values matter beyond being flags.
	 */
	public	static	final	int		OFF					= 0;
	public	static	final	int		ON					= 1;
	public	static	final	int		OIL					= 0;
	public	static	final	int		GAS					= 1;
	/**
	 * _LINEAR and _LOG are compared with stPlot.iXLog and stPlot.iYLog to choose between linear
	 * and base-10 log scaling.
	 */
	public	static	final	int		_LINEAR					= 0;
	public	static	final	int		_LOG					= 1;
	/**
	 * NONE, PRODUCTION, CUMULATIVE and BOTH select what drawDataVsTime puts on the Y axes; NONE
	 * draws the production axis with no curve.
	 */
	public	static	final	int		NONE					= -1;
	public	static	final	int		PRODUCTION				= 0;
	public	static	final	int		CUMULATIVE				= 1;
	public	static	final	int		BOTH					= 2;
	public	static	final	int		TIME					= 3;
	/**
	 * DAILY, MONTHLY and YEARLY are matched against stDecline.iRate to word the rate in the
	 * decline summary; any other value reads as Year.
	 */
	public	static	final	int		DAILY					= 0;
	public	static	final	int		MONTHLY					= 1;
	public	static	final	int		YEARLY					= 2;

	/**
	 * Source data and axis settings, held by reference, so setX, setY, setTitles and the
	 * set...Plot methods write into the caller's struct.
	 */
	private	productionPlotStruct		stPlot					= null;
	/**
	 * Fitted decline parameters; when null no decline points are computed and no summary is
	 * written, though the decline legend entry is still drawn.
	 */
	private	declineStruct			stDecline				= null;
	private	int				iXAxis					= TIME;
	/**
	 * Which Y series paint shows; changed by setProductionCurve and the set...Plot methods.
	 */
	private	int				iYAxis					= BOTH;
	/**
	 * Index into declineStruct.UNITS for the summary, copied from stPlot.iProduct.
	 */
	private	int				iProduct				= NONE;
	/**
	 * Overlay switches, each ON or OFF; of these only the decline curve starts ON.
	 */
	private	int				iDeclineCurve				= ON;
	private	int				i12Avg					= OFF;
	private	int				i365Avg					= OFF;
	private	int				iWellsCurve				= OFF;
	private	int				iRawCurve				= OFF;
	/**
	 * Pixel arrays with one entry per stPlot row: iTime holds X positions shared by the
	 * production, cumulative, average and well series, which hold Y positions.
	 */
	private	int[]				iTime					= null;
	private	int[]				iProduction				= null;
	private	int[]				iCumulative				= null;
	private	int[]				iMonthlyAvg				= null;
	private	int[]				iDailyAvg				= null;
	/**
	 * Raw points have their own row count, stPlot.iRawRows, and their own X positions.
	 */
	private	int[]				iRawTime				= null;
	private	int[]				iRawData				= null;
	/**
	 * Divisor applied to each decline rate before it is mapped to a pixel row.
	 */
	private	int				iFactor					= 1;
	private	double				dTimeIncrement				= 1;
	/**
	 * Number of valid entries in iDecline and iDeclineTime; the draw loop uses this count, not the
	 * array lengths.
	 */
	private	int				iDeclineRows				= 0;
	private	int[]				iDecline				= null;
	private	int[]				iDeclineTime				= null;
	private	int[]				iWells					= null;
	/**
	 * Smallest and largest well count, used to stretch the well curve over the full plot height
	 * whatever the Y axis range is.
	 */
	private	int				iWellsMin				= 0;
	private	int				iWellsMax				= 0;

	/**
	 * Width and height of the plot area in pixels, set only in the constructor; later changes to
	 * stPlot.iWidth or iHeight do not resize the canvas.
	 */
	private	int				iWidth					= 0;
	private	int				iHeight					= 0;
	/**
	 * Left and top margins: the left holds the production axis labels and its rotated title, the
	 * top holds the titles and the legend.
	 */
	private	int				iXBegin					= 75;
	private	int				iYBegin					= 100;
	// The room right of and below the plot area, for the cumulative axis, the X labels and the
	// decline summary
	private	int				iXEnd					= 80;
	/**
	 * With iYEnd at 150, the left summary column ends 117 px below the plot and fits. That column
	 * has at most five rows, 18 px apart, starting 45 px down.
	 */
	private	int				iYEnd					= 150;

//************************************************************************
// Constructor
//************************************************************************

		public productionPlot(productionPlotStruct stPlot, declineStruct stDecline)
		{
			this.stPlot	= stPlot;
			this.stDecline	= stDecline;
			if (stPlot != null)
			{
				iProduct	= stPlot.iProduct;
				iFactor		= stPlot.iFactor;
			}

			// The plot area excludes the left and top margins. iXBegin and iYBegin are where it
			// begins, and the canvas adds iXEnd and iYEnd beyond its right and bottom edges. The
			// null check above does not protect this line, so a null stPlot throws here.
			iWidth		= stPlot.iWidth  - iXBegin;
			iHeight		= stPlot.iHeight - iYBegin;
			// Example: stPlot.iWidth 600 and iHeight 500 give a 525 by 400 plot area on a 680 by
			// 650 canvas.
			setSize(stPlot.iWidth + iXEnd, stPlot.iHeight + iYEnd);
			setBackground(Color.white);

			// Every pixel array is built here so paint finds each one it reads. Order does not
			// matter: each method reads only stPlot and the size fields, and setDeclineData also
			// reads stDecline and iFactor.
			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setProductionData();
			setMonthlyAvgData();
			setDailyAvgData();
			setCumulativeData();
			setWellData();
			setDeclineData();
		}

		public void close()
		{
			// Drops the data and turns every overlay off, keeping stDecline and iYAxis. drawTitles
			// and the axis code read stPlot directly, so painting after close needs setData first.
			stPlot			= null;
			iDeclineCurve		= OFF;
			i12Avg			= OFF;
			i365Avg			= OFF;
			iWellsCurve		= OFF;
			iRawCurve		= OFF;
			iTime			= null;
			iProduction		= null;
			iCumulative		= null;
			iMonthlyAvg		= null;
			iDailyAvg		= null;
			iFactor			= 1;
			iDeclineRows		= 0;
			iDecline		= null;
			iDeclineTime		= null;
			iWells			= null;
			iWellsMin		= 0;
			iWellsMax		= 0;
		}

//************************************************************************
// Methods
//************************************************************************

		public int getPlotWidth()
		{
			// Returns the full width given in stPlot, which includes the left margin, not the
			// plot-area width held in iWidth.
			return stPlot.iWidth;
		}

		public int getPlotHeight()
		{
			return stPlot.iHeight;
		}

		public BufferedImage getImage()
		{
			BufferedImage image	= null;
			int width		= getWidth();
			int height		= getHeight();

			// The image is the canvas size and is filled white first, because paint draws only
			// lines and text and clears nothing.
			image			= new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	
			Graphics2D buffer	= image.createGraphics();
			buffer.setColor(Color.white);
			buffer.fillRect(0, 0, width, height);
			paint(buffer);
			// The context made here is this method's own to dispose, unlike the one passed to
			// paint.
			buffer.dispose();

			return image;
		}

		public void setProductionCurve(int value)
		{
			// Nothing is recomputed, so the view shows whatever pixel arrays were last built.
			iYAxis	= value;
			repaint();
		}

		public void setDeclineCurve(int value)
		{
			iDeclineCurve	= value;
			repaint();
		}

		public void setMonthlyAvgCurve(int value)
		{
			i12Avg	= value;
			repaint();
		}

		public void setDailyAvgCurve(int value)
		{
			i365Avg	= value;
			repaint();
		}

		public void setWellCurve(int value)
		{
			iWellsCurve	= value;
			repaint();
		}

		public void setRawDataCurve(int value)
		{
			iRawCurve	= value;
			repaint();
		}

		/**
		 * new String throws on a null argument, so each title must be non-null; drawTitles also
		 * calls length on them.
		 */
		public void setTitles(String s1, String s2, String s3)
		{
			if (stPlot != null)
			{
				stPlot.sTitle1	= new String(s1);
				stPlot.sTitle2	= new String(s2);
				stPlot.sTitle3	= new String(s3);
				repaint();
			}
		}

		/**
		 * Rebuilds only what depends on the X range: time positions, raw time positions and the
		 * decline curve, whose points are one X unit apart. iCycles is read by the log X grid. Y
		 * pixels are kept.
		 */
		public void setX(double Xmax, double Xmin, double Xincr, int iCycles)
		{
			if (stPlot != null)
			{
				stPlot.dXmax			= Xmax;
				stPlot.dXmin			= Xmin;
				stPlot.dXincr			= Xincr;
				stPlot.iXCycles			= iCycles;
				setTimeData();
				setRawTimeData();
				setDeclineData();
				repaint();
			}
		}

		/**
		 * Rebuilds every array mapped against dYmin and dYmax, including the decline curve; the
		 * well curve is left alone because it is scaled to its own minimum and maximum.
		 */
		public void setY(double Ymax, double Ymin, double Yincr, int iCycles)
		{
			if (stPlot != null)
			{
				stPlot.dYmax			= Ymax;
				stPlot.dYmin			= Ymin;
				stPlot.dYincr			= Yincr;
				stPlot.iYCycles			= iCycles;
				setRawProductionData();
				setProductionData();
				setMonthlyAvgData();
				setDailyAvgData();
				setCumulativeData();
				setDeclineData();
				repaint();
			}
		}

		/**
		 * Only stores the divisor: decline pixels keep the old factor until setDeclineData or
		 * refreshDecline runs, and no repaint is requested.
		 */
		public void setFactor(int factor)
		{
			iFactor	= factor;
		}

		/**
		 * Resets the view to time on X, both series on Y, linear X and log Y, and rebuilds all
		 * arrays. iProduct and iFactor are refreshed only for a non-null stPlot, but
		 * setDefaultPlot then dereferences it, so a null stPlot throws.
		 */
		public void setData(productionPlotStruct stPlot, declineStruct stDecline)
		{
			this.stPlot	= stPlot;
			this.stDecline	= stDecline;
			if (stPlot != null)
			{
				iProduct	= stPlot.iProduct;
				iFactor		= stPlot.iFactor;
			}

			setDefaultPlot();
			setDeclineData();
			repaint();
		}

		/**
		 * Swaps the decline fit and recomputes its points without repainting; refreshDecline is
		 * the variant that repaints.
		 */
		public void setDeclineData(declineStruct stDecline)
		{
			this.stDecline	= stDecline;
			setDeclineData();
		}

		public void refreshDecline()
		{
			setDeclineData();
			repaint();
		}

		/**
		 * Unlike the other set...Plot methods this also forces the Y grid to log.
		 */
		public void setDefaultPlot()
		{
			iXAxis			= TIME;
			iYAxis			= BOTH;
			stPlot.iXLog		= _LINEAR;
			stPlot.iYLog		= _LOG;

			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setProductionData();
			setMonthlyAvgData();
			setDailyAvgData();
			setCumulativeData();
			setWellData();
			setDeclineData();
		}

		/**
		 * Same as setDefaultPlot except that the Y grid type in stPlot.iYLog is kept.
		 */
		public void setDataVsTimePlot()
		{
			iXAxis			= TIME;
			iYAxis			= BOTH;
			stPlot.iXLog		= _LINEAR;

			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setProductionData();
			setMonthlyAvgData();
			setDailyAvgData();
			setCumulativeData();
			setWellData();
			setDeclineData();
		}

		/**
		 * Rebuilds only the arrays the cumulative view draws, plus the wells; production, averages
		 * and decline keep whatever pixels they last had.
		 */
		public void setCumulativeVsTimePlot()
		{
			iXAxis			= TIME;
			iYAxis			= CUMULATIVE;
			stPlot.iXLog		= _LINEAR;

			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setCumulativeData();
			setWellData();
		}

		/**
		 * Skips setCumulativeData, so iCumulative keeps its last pixels.
		 */
		public void setProductionVsTimePlot()
		{
			iXAxis			= TIME;
			iYAxis			= PRODUCTION;
			stPlot.iXLog		= _LINEAR;

			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setProductionData();
			setMonthlyAvgData();
			setDailyAvgData();
			setWellData();
			setDeclineData();
		}

		/**
		 * The set...Data methods compare iYLog with _LINEAR, while drawDataVsTime compares it with
		 * _LOG, so only those two values are meaningful here.
		 */
		public void setGrid(int iYGrid)
		{
			stPlot.iXLog		= _LINEAR;
			stPlot.iYLog		= iYGrid;

			setRawTimeData();
			setRawProductionData();
			setTimeData();
			setProductionData();
			setMonthlyAvgData();
			setDailyAvgData();
			setCumulativeData();
			setWellData();
			setDeclineData();
		}

		/**
		 * Maps each row's time to a pixel column: iXBegin plus iWidth*(t-dXmin)/(dXmax-dXmin),
		 * truncated. Example: iWidth 525 over 1990 to 2020 puts 2005 at 262 px right of iXBegin,
		 * column 337. Times outside the range land outside the plot and are skipped when drawn.
		 */
		private void setTimeData()
		{
			int	iTmp		= 0;
			double	dXmax		= 0;
			double	dXmin		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dXmin				= stPlot.dXmin;
				dXmax				= stPlot.dXmax;
				iTime				= new int[stPlot.iRows];
				for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
				{
					iWidth1			= (int) (iWidth*(stPlot.iTime[iTmp]-dXmin)/(dXmax-dXmin));
					iTime[iTmp]		= iXBegin + iWidth1;
				}
			}
		}

		/**
		 * Same mapping as setTimeData over the raw points' dTime values and stPlot.iRawRows.
		 */
		private void setRawTimeData()
		{
			int	iTmp		= 0;
			double	dXmax		= 0;
			double	dXmin		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dXmin				= stPlot.dXmin;
				dXmax				= stPlot.dXmax;
				iRawTime			= new int[stPlot.iRawRows];
				for (iTmp = 0; iTmp < stPlot.iRawRows; iTmp++)
				{
					iWidth1			= (int) (iWidth*(stPlot.dTime[iTmp]-dXmin)/(dXmax-dXmin));
					iRawTime[iTmp]		= iXBegin + iWidth1;
				}
			}
		}

		/**
		 * Maps production to pixel rows. Screen Y grows downward, so the scaled height is
		 * subtracted from the bottom edge iHeight+iYBegin. On a log grid, bounds and values are
		 * taken as base-10 logs, needing dYmin and every value above zero. Example: iHeight 400,
		 * dYmin 1, dYmax 1000 and value 10 give logs 0, 3 and 1, height 133, pixel row 367.
		 */
		private void setProductionData()
		{
			int	iTmp		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				iProduction	= new int[stPlot.iRows];
				if (stPlot.iYLog == _LINEAR)
				{
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= stPlot.dProduction[iTmp];
						iWidth1			= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
						iProduction[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
				else
				{
					dYmin1		= Math.log(dYmin)/Math.log(10);
					dYmax1		= Math.log(dYmax)/Math.log(10);
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= Math.log(stPlot.dProduction[iTmp])/Math.log(10);
						iWidth1			= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
						iProduction[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
			}
		}

		/**
		 * Same mapping as setProductionData applied to the raw values in dRaw.
		 */
		private void setRawProductionData()
		{
			int	iTmp		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				iRawData	= new int[stPlot.iRawRows];
				if (stPlot.iYLog == _LINEAR)
				{
					for (iTmp = 0; iTmp < stPlot.iRawRows; iTmp++)
					{
						dTmp			= stPlot.dRaw[iTmp];
						iWidth1			= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
						iRawData[iTmp]		= iHeight+iYBegin-iWidth1;
					}
				}
				else
				{
					dYmin1		= Math.log(dYmin)/Math.log(10);
					dYmax1		= Math.log(dYmax)/Math.log(10);
					for (iTmp = 0; iTmp < stPlot.iRawRows; iTmp++)
					{
						dTmp			= Math.log(stPlot.dRaw[iTmp])/Math.log(10);
						iWidth1			= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
						iRawData[iTmp]		= iHeight+iYBegin-iWidth1;
					}
				}
			}
		}

		/**
		 * Plots production divided by 12 as a per-month average on the same scale as the annual
		 * values.
		 */
		private void setMonthlyAvgData()
		{
			int	iTmp		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				iMonthlyAvg	= new int[stPlot.iRows];
				if (stPlot.iYLog == _LINEAR)
				{
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= stPlot.dProduction[iTmp]/12.0;
						iWidth1			= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
						iMonthlyAvg[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
				else
				{
					dYmin1		= Math.log(dYmin)/Math.log(10);
					dYmax1		= Math.log(dYmax)/Math.log(10);
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp		= stPlot.dProduction[iTmp]/12.0;
						dTmp		= Math.log(dTmp)/Math.log(10);
						iWidth1		= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
						iMonthlyAvg[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
			}
		}

		/**
		 * Same as setMonthlyAvgData with a divisor of 365 for a per-day average.
		 */
		private void setDailyAvgData()
		{
			int	iTmp		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				iDailyAvg	= new int[stPlot.iRows];
				if (stPlot.iYLog == _LINEAR)
				{
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= stPlot.dProduction[iTmp]/365.0;
						iWidth1			= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
						iDailyAvg[iTmp]		= iHeight+iYBegin-iWidth1;
					}
				}
				else
				{
					dYmin1		= Math.log(dYmin)/Math.log(10);
					dYmax1		= Math.log(dYmax)/Math.log(10);
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp		= stPlot.dProduction[iTmp]/365.0;
						dTmp		= Math.log(dTmp)/Math.log(10);
						iWidth1		= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
						iDailyAvg[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
			}
		}

		/**
		 * Cumulative values use the same dYmin to dYmax scale as production, so the blue
		 * right-hand axis repeats the left axis numbers rather than having its own range.
		 */
		private void setCumulativeData()
		{
			int	iTmp		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				iCumulative	= new int[stPlot.iRows];
				if (stPlot.iYLog == _LINEAR)
				{
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= stPlot.dCumulative[iTmp];
						iWidth1			= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
						iCumulative[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
				else
				{
					dYmin1		= Math.log(dYmin)/Math.log(10);
					dYmax1		= Math.log(dYmax)/Math.log(10);
					for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
					{
						dTmp			= Math.log(stPlot.dCumulative[iTmp])/Math.log(10);
						iWidth1			= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
						iCumulative[iTmp]	= iHeight+iYBegin-iWidth1;
					}
				}
			}
		}

		/**
		 * Scales well counts against their own minimum and maximum so the curve fills the plot
		 * height. Example: counts 3, 5 and 7 over iHeight 400 give heights 0, 200 and 400, pixel
		 * rows 500, 300 and 100 with iYBegin 100. Arithmetic is integer, so heights truncate.
		 */
		private void setWellData()
		{
			int	iTmp		= 0;
			int	iWidth1		= 0;

			if (stPlot != null)
			{
				iWells			= new int[stPlot.iRows];
				for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
				{
					// Placeholder that the second loop overwrites.
					iWells[iTmp]	= 1;

					// The first row seeds both bounds so the comparisons below start from real
					// data.
					if (iTmp == 0)
					{
						iWellsMin	= stPlot.iSources[iTmp];
						iWellsMax	= stPlot.iSources[iTmp];
					}

					if (iWellsMin > stPlot.iSources[iTmp])
						iWellsMin = stPlot.iSources[iTmp];
					if (iWellsMax < stPlot.iSources[iTmp])
						iWellsMax = stPlot.iSources[iTmp];
				}

				// When every count is equal this widens the range by one so the division below is
				// never by zero; all points then sit on the bottom edge.
				if (iWellsMax == iWellsMin)
					iWellsMax = iWellsMin + 1;

				for (iTmp = 0; iTmp < stPlot.iRows; iTmp++)
				{
					iWidth1		= iHeight*(stPlot.iSources[iTmp]-iWellsMin)/(iWellsMax-iWellsMin);
					iWells[iTmp]	= iHeight+iYBegin-iWidth1;
				}
			}
		}

		/**
		 * Evaluates declineMath.computeQ once per whole X unit from dXmin up to, not including,
		 * dXmax, keeping times at or after Qi_year. A first pass counts them to size the arrays
		 * and a second fills them. Example: dXmin 1990, dXmax 2020 and Qi_year 2000 give 30 steps
		 * and 20 points, 2000 through 2019.
		 */
		private void setDeclineData()
		{
			int	iTmp		= 0;
			int	iTmp1		= 0;
			double	dYmax		= 0;
			double	dYmin		= 0;
			double	dYmax1		= 0;
			double	dYmin1		= 0;
			double	dTmp		= 0;
			double	t1		= 0;
			int	iWidth1		= 0;
			int	iPlotWidth	= 0;

			if (stPlot != null)
			{
				dYmin		= stPlot.dYmin;
				dYmax		= stPlot.dYmax;
				dTmp		= 0;
				iTmp1		= 0;
				// Reset before the null check, so with no decline struct the draw loop finds no
				// rows even though older arrays remain.
				iDeclineRows	= 0;

				if (stDecline != null)
				{
					// A fractional range is truncated, so dXmin 1990 and dXmax 2020.5 still give
					// 30 steps.
					iPlotWidth	= (int) (stPlot.dXmax - stPlot.dXmin);
					dTmp		= stDecline.Qi_year;

					for (iTmp = 0; iTmp < iPlotWidth; iTmp++)
					{
						t1		= stPlot.dXmin + iTmp;
						if (t1 >= dTmp)
							iDeclineRows++;
					}

					iTmp			= 0;
					iDecline		= new int[iDeclineRows];
					iDeclineTime		= new int[iDeclineRows];
					for (iTmp = 0; iTmp < iPlotWidth; iTmp++)
					{
						t1		= stPlot.dXmin + iTmp;
						dTmp		= stDecline.Qi_year;
						if (t1 >= dTmp)
							if (iTmp1 < iPlotWidth)
							{
								dTmp			= stPlot.dXmin + iTmp;
								iWidth1			= (int) (iWidth*(dTmp-stPlot.dXmin)/(stPlot.dXmax-stPlot.dXmin));
								iDeclineTime[iTmp1]	= iXBegin+iWidth1;

								// The year is passed as an int. The rate there is divided by
								// iFactor, so a factor of 1000 plots a rate of 50000 as 50.
								dTmp			= declineMath.computeQ(stDecline.iMethod, stDecline.iRate, stDecline.n, stDecline.K, stDecline.Qi, stDecline.Qi_year, (int) dTmp);
								dTmp			= dTmp/iFactor;
								if (stPlot.iYLog == _LINEAR)
								{
									iWidth1				= (int)(iHeight*(dTmp-dYmin)/(dYmax-dYmin));
									iDecline[iTmp1]			= iHeight+iYBegin-iWidth1;
								}
								else
								{
									dYmin1				= Math.log(dYmin)/Math.log(10);
									dYmax1				= Math.log(dYmax)/Math.log(10);
									dTmp				= Math.log(dTmp)/Math.log(10);
									iWidth1				= (int) (iHeight*(dTmp-dYmin1)/(dYmax1-dYmin1));
									iDecline[iTmp1]			= iHeight+iYBegin-iWidth1;
								}
								iTmp1++;
							}
					}
				}
			}
		}

//************************************************************************
// Drawing
//************************************************************************

		public void drawTitles(Graphics g)
		{
			int	iTmp		= 0;

			g.setColor(Color.black);
			g.setFont(new Font("Monospaced", Font.BOLD, 16));
			if (stPlot.sTitle1.length() > 0)
			{
				iTmp			= Math.abs((iWidth+iXBegin)-8*stPlot.sTitle1.length());
				g.drawString(stPlot.sTitle1, iTmp/2, 30);
			}
			if (stPlot.sTitle2.length() > 0)
			{
				iTmp			= Math.abs((iWidth+iXBegin)-8*stPlot.sTitle2.length());
				g.drawString(stPlot.sTitle2, iTmp/2, 50);
			}
			if (stPlot.sTitle3.length() > 0)
			{
				iTmp			= Math.abs((iWidth+iXBegin)-8*stPlot.sTitle3.length());
				g.drawString(stPlot.sTitle3, iTmp/2, 70);
			}
		}

		/**
		 * Draws the side borders, then a labelled black line at each dXincr step from dXmin, plus
		 * minor lines between steps. There are 12 very light ones and, for an increment of n
		 * units, n-1 darker ones. Example: iWidth 525, 1990 to 2020 and dXincr 5 space major lines
		 * about 87 px apart. The light lines are about 7 px apart and the darker ones about 17 px
		 * apart.
		 */
		public void drawTimeAxisGrid(Graphics g)
		{
			int	iTmp		= 0;
			int	iTmp1		= 0;
			int	iTmp2		= 0;
			String	sTmp		= new String("");
			double	dTmp		= 0;
			int	iTmp6		= 0;
			int	iMinorInc	= 0;
			int	iExtraIncA	= 0;
			int	iExtraIncB	= 0;

			g.setFont(new Font("Serif", Font.BOLD, 12));

			g.setColor(Color.darkGray);
			g.drawLine(iXBegin, iYBegin, iXBegin, iYBegin+iHeight);
			g.drawLine(iXBegin+iWidth, iYBegin, iXBegin+iWidth, iYBegin+iHeight);
			g.setColor(Color.lightGray);

			// Compute increment
			iExtraIncA	= (int)(iWidth*stPlot.dXincr/(stPlot.dXmax-stPlot.dXmin));
			iTmp		= 0;
			// iTmp2 is overwritten with each step's position, so the loop ends after the first
			// step that falls past the right edge, and that step is not drawn.
			for (iTmp2 = iXBegin; iTmp2 <= iXBegin+iWidth; iTmp++)
			{
				dTmp		= stPlot.dXmin+iTmp*stPlot.dXincr;
				iTmp1		= (int) (iWidth*(dTmp-stPlot.dXmin)/(stPlot.dXmax-stPlot.dXmin));
				iTmp2		= iXBegin+iTmp1;
				if (iTmp2 <= iXBegin+iWidth)
				{
					g.setColor(Color.black);
					g.drawLine(iTmp2, iYBegin, iTmp2, iYBegin+iHeight);
					// Labels are the step value truncated to an integer, set 5 px left of the line
					// and 15 px below the plot.
					sTmp		= new String(""+(int)dTmp);
					g.drawString(sTmp, iTmp2-5, iYBegin+iHeight+15);

					iMinorInc	= 12; // 12 minor lines per increment
					g.setColor(new Color(229, 229, 229));
					for (iTmp6 = 1; iTmp6 < iMinorInc; iTmp6++)
					{
						iExtraIncB	= iTmp2+(iExtraIncA*iTmp6/iMinorInc);
						if (iExtraIncB < iXBegin+iWidth)
						{
							g.drawLine(iExtraIncB, iYBegin, iExtraIncB, iYBegin+iHeight);
						}
					}

					// Integer part of the increment; an increment below 2 draws none of these
					// darker lines.
					iMinorInc	= (int) stPlot.dXincr;
					g.setColor(new Color(180, 180, 180));
					for (iTmp6 = 1; iTmp6 < iMinorInc; iTmp6++)
					{
						iExtraIncB	= iTmp2+(iExtraIncA*iTmp6/iMinorInc);
						if (iExtraIncB < iXBegin+iWidth)
						{
							g.drawLine(iExtraIncB, iYBegin, iExtraIncB, iYBegin+iHeight);
						}
					}
				}
			}
		}

		/**
		 * Draws a linear X grid: dark labelled lines every dXincr, allowed up to 5 px past the
		 * right edge, and four light lines between steps. Labels are rounded to three decimals, so
		 * 0.12345 prints as 0.123.
		 */
		public void drawLinearXAxisGrid(Graphics g)
		{
			int	iTmp		= 0;
			int	iTmp1		= 0;
			int	iTmp2		= 0;
			int	iTmp6		= 0;
			double	dTmp		= 0;
			double	dTmp1		= 0;
			int	iExtraInc	= 0;

			iExtraInc		= (int)(iWidth*stPlot.dXincr/(stPlot.dXmax-stPlot.dXmin));
			iExtraInc		= iExtraInc+iTmp;
			for (iTmp2 = iXBegin; iTmp2 < iXBegin+iWidth+5; iTmp++)
			{
				dTmp		= stPlot.dXmin+iTmp*stPlot.dXincr;
				iTmp1		= (int) (iWidth*(dTmp-stPlot.dXmin)/(stPlot.dXmax-stPlot.dXmin));
				iTmp2		= iXBegin+iTmp1;
				if (iTmp2 < iXBegin+iWidth+5)
				{
					g.setColor(Color.darkGray);
					g.drawLine(iTmp2, iYBegin, iTmp2, iYBegin+iHeight);
					g.setColor(Color.black);
					g.setFont(new Font("Monospaced", Font.BOLD, 10));
					dTmp1		= Math.round(dTmp*1000)/1000.0;
					g.drawString(""+dTmp1, iTmp2-10, iYBegin+iHeight+15);

					for (iTmp6 = 1; iTmp6 < 5; iTmp6++)
					{
						iTmp1		= iTmp2+(iExtraInc*iTmp6/5);
						if (iTmp1 < iXBegin+iWidth)
						{
							g.setColor(Color.lightGray);
							g.drawLine(iTmp1, iYBegin, iTmp1, iYBegin+iHeight);
						}
					}
				}
			}
		}

		/**
		 * Divides the width into stPlot.iXCycles decades of 1+iWidth/iXCycles pixels. Each decade
		 * ends in a dark line, with light lines at log10 of 2 through 9 of its width. Example:
		 * iWidth 525 and 2 cycles give 263 px decades, and the line for 2 sits 1+263*0.301, about
		 * 80 px in.
		 */
		public void drawLogXAxisGrid(Graphics g)
		{
			int	iTmp1			= 0;
			int	iTmp2			= 0;
			int	iTmp6			= 0;
			int	iDelta			= 0;
			double	dLogdel			= 0;

			iDelta			= 1+iWidth/stPlot.iXCycles;
			for (iTmp2 = iXBegin+iDelta; iTmp2 < iXBegin+iWidth+10; iTmp2 += iDelta)
			{
				g.setColor(Color.darkGray);
				g.drawLine(iTmp2, iYBegin, iTmp2, iYBegin+iHeight);

				g.setColor(Color.lightGray);
				for (iTmp6 = 2; iTmp6 < 10; iTmp6++)
				{
					dLogdel		= 1+iDelta*Math.log(iTmp6)/Math.log(10);
					iTmp1		= iTmp2-iDelta+(int)dLogdel;
					g.drawLine(iTmp1, iYBegin, iTmp1, iYBegin+iHeight);
				}
			}

			g.setFont(new Font("Serif", Font.BOLD, 10));
			g.setColor(Color.black);
			int		iTmpFactor	= 1;
			double	dCurrTmp	= 0;
			g.drawString(""+stPlot.dXmin, iXBegin-10, iYBegin+iHeight+15);
			iTmp1       		= iXBegin+iDelta;
			iTmp2			= iTmp1;
			// Step to the first cycle position past the right edge
			while (iTmp2 < iXBegin+iWidth+10)
			{
				iTmp1	+= iDelta;
				iTmp2	= iTmp1;
			}
			// iTmpFactor is still 1 here, so the second label reads ten times dXmin.
			dCurrTmp		= iTmpFactor*10*stPlot.dXmin;
			iTmpFactor		*= 10;
			g.setColor(Color.black);
			g.drawString(""+dCurrTmp, iTmp2-10, iYBegin+iHeight+15);
		}

		public void drawLinearYAxisGrid(Graphics g, int iAxis)
		{
			int	iPxIncr				= 0;
			int	iTmp0				= 0;
			int	iTmp1				= 0;
			int	iTmp2				= 0;
			double	dTmp				= 0;
			String	sTmp				= new String("");
			int	iOffsetX			= 0;
			int	iExtraInc			= 0;
			Color	colorTmp			= Color.black;
			Graphics2D	g2			= null;

			g2			= (Graphics2D) g;
			switch (iAxis)
			{
				case PRODUCTION:
					iOffsetX	= iXBegin-50;
					colorTmp	= Color.black;
					break;

				case CUMULATIVE:
					iOffsetX	= iWidth+iXBegin+2;
					colorTmp	= Color.blue;
					break;

				// Any other axis value leaves the labels at x 0 in black.
				default:
					break;
			}

			iPxIncr			= (int)(iHeight*stPlot.dYincr/(stPlot.dYmax-stPlot.dYmin));
			// The increment and the minor step are kept at one pixel or more so both loops below
			// always advance.
			iPxIncr++;
			for (iTmp2 = iYBegin+iPxIncr; iTmp2 < iYBegin+iHeight+10; iTmp2 += iPxIncr)
			{
				iExtraInc		= 0;
				iTmp0			= Math.max(1, iPxIncr/5);
				g.setColor(Color.lightGray);
				for (iTmp1 = iTmp2-iPxIncr+iTmp0; iTmp1 < iTmp2; iTmp1 += iTmp0)
				{
					if (++iExtraInc == 5)
						g.setColor(Color.darkGray);
					g.drawLine(iXBegin, iTmp1, iXBegin+iWidth, iTmp1);
				}
			}

			g.setColor(Color.darkGray);
			g.drawLine(iXBegin, iYBegin, iXBegin+iWidth, iYBegin);

			g.setFont(new Font("Serif", Font.BOLD, 10));
			// The first label sits one increment above the bottom edge, so it reads dYmin+dYincr.
			iTmp0			= 1;
			for (iTmp2 = iYBegin+iPxIncr; iTmp2 < iYBegin+iHeight+10; iTmp2 += iPxIncr)
			{
				dTmp		= stPlot.dYmin+iTmp0*stPlot.dYincr;
				sTmp		= new String("" + dTmp);
				iTmp0++;
				g.setColor(colorTmp);
				// 2*iYBegin+iHeight-iTmp2 mirrors the top-down position about the plot's middle,
				// so the k-th label sits k*iPxIncr above the bottom edge.
				g2.drawString(sTmp, iOffsetX, 2*iYBegin+iHeight-iTmp2);
			}
		}

		/**
		 * Splits the height into stPlot.iYCycles decades, working up from the bottom edge. Each
		 * boundary gets a dark line, with light lines for 9 down to 2 placed log10(j) of a decade
		 * above it. Labels start at dYmin at the bottom and multiply by ten per decade upward.
		 */
		public void drawLogYAxisGrid(Graphics g, int iAxis)
		{
			int		iPxIncr			= 0;
			int		iTmp1			= 0;
			int		iTmp2			= 0;
			String		sTmp			= new String("");
			int		iOffsetX		= 0;
			Color		colorTmp		= Color.black;
			double		dPxLog			= 0;
			Graphics2D	g2			= null;

			g2			= (Graphics2D) g;
			switch (iAxis)
			{
				// NONE is laid out like the production axis.
				case NONE:
				case PRODUCTION:
					iOffsetX	= iXBegin-50;
					colorTmp	= Color.black;
					break;

				case CUMULATIVE:
					iOffsetX	= iWidth+iXBegin+2;
					colorTmp	= Color.blue;
					break;

				default:
					break;
			}

			// Example: iHeight 400 and 4 cycles give 101 px decades. With iYBegin 100 and dYmin 1,
			// boundary lines fall at rows 500, 399, 298 and 197. Labels 1, 10, 100, 1000 and 10000
			// go at rows 500, 399, 298, 197 and 96.
			iPxIncr		= 1+iHeight/stPlot.iYCycles;
			iTmp2		= iYBegin+iHeight;
			while (iTmp2 > iYBegin+iPxIncr-10)
			{
				g.setColor(Color.darkGray);
				g.drawLine(iXBegin, iTmp2, iXBegin+iWidth, iTmp2);

				g.setColor(Color.lightGray);
				for (int j = 9; j > 1; j--)
				{
					dPxLog		= 1+iPxIncr*Math.log(j)/Math.log(10);
					iTmp1		= iTmp2-(int)dPxLog;
					g.drawLine(iXBegin, iTmp1, iXBegin+iWidth, iTmp1);
				}
				iTmp2		-= iPxIncr;
			}
			g.setColor(Color.darkGray);
			// A separate top border 3 px above iYBegin closes the grid, since the decade lines
			// need not reach the top edge exactly.
			g.drawLine(iXBegin, iYBegin-3, iXBegin+iWidth, iYBegin-3);

			g.setFont(new Font("Serif", Font.BOLD, 12));
			g.setColor(colorTmp);
			int		iFactorTmp	= 1;
			double		dCurrTmp	= 0;
			dCurrTmp	= stPlot.dYmin;
			g2.drawString(new String("" + stPlot.dYmin), iOffsetX, iYBegin+iHeight);
			iTmp2		= iYBegin+iPxIncr;
			while (iTmp2 < iYBegin+iHeight+10)
			{
				dCurrTmp	= iFactorTmp*10*stPlot.dYmin;
				sTmp		= new String("" + dCurrTmp);
				iFactorTmp	*= 10;
				g2.drawString(sTmp, iOffsetX, 2*iYBegin+iHeight-iTmp2);
				iTmp2		+= iPxIncr;
			}
		}

		/**
		 * Writes an axis title turned 90 degrees clockwise, reading top to bottom. After
		 * rotate(PI/2), a point (x, y) lands on screen at (-y, x). So iOffsetX sets the height and
		 * a negative iOffsetY the distance from the left: -10 puts production 10 px in,
		 * -50-iWidth-iXBegin puts cumulative 50 px right of the plot.
		 */
		public void drawYLabels(Graphics g, int iAxis)
		{
			int iOffsetY = 0;
			int iOffsetX = 0;
			String sTmp = new String("");
			Color colorTmp = Color.black;

			switch (iAxis)
			{
				case PRODUCTION:
					iOffsetY	= -10;
					colorTmp	= Color.black;
					sTmp		= new String("Production " + stPlot.sYlabel);
					break;

				case CUMULATIVE:
					switch (iYAxis)
					{
						case CUMULATIVE:
						case BOTH:
							iOffsetY	= -50-iWidth-iXBegin;
							colorTmp	= Color.blue;
							break;

						default:
							break;
					}
					sTmp		= new String("Cumulative " + stPlot.sYlabel);
					break;

				default:
					break;
			}

			g.setColor(colorTmp);
			g.setFont(new Font("Monospaced", Font.BOLD, 15));
			// Centres the text vertically by subtracting 3 px per character, half of an assumed 6
			// px width, from (100+iHeight)/2; a 20-character title with iHeight 400 starts 190 px
			// down.
			iOffsetX = (100+iHeight)/2 - 3*sTmp.length();
			Graphics2D g2 = (Graphics2D) g;
			g2.rotate(Math.PI/2);
			g2.drawString(sTmp, iOffsetX, iOffsetY);
			// Undoing the rotation matters because the same Graphics is used for every later
			// drawing call in paint.
			g2.rotate(-Math.PI/2);
		}

		/**
		 * Centres the X title under the plot the same way, 35 px below its bottom edge and below
		 * the tick labels at 15 px.
		 */
		public void drawXLabels(Graphics g)
		{
			int iOffsetX = 0;

			g.setColor(Color.black);
			g.setFont(new Font("Monospaced", Font.BOLD, 15));
			iOffsetX = (100 + iWidth)/2 - 3*stPlot.sXlabel.length();
			g.drawString(stPlot.sXlabel, iOffsetX, iYBegin+iHeight+35);
		}

		/**
		 * Joins consecutive rows with straight lines. Any segment with an end outside the plot
		 * rectangle is skipped, not clipped, so one out-of-range point removes both segments
		 * touching it.
		 */
		public void drawProductionVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			int iTmp = 0;

			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Production-Time Curve
				for (i = 0; i < stPlot.iRows - 1; i++)
				{
					if (iProduction[i] <= iHeight+iYBegin && iProduction[i+1] <= iHeight+iYBegin && iProduction[i] >= iYBegin && iProduction[i+1] >= iYBegin)
						if (iTime[i] <= iWidth+iXBegin && iTime[i+1] <= iWidth+iXBegin && iTime[i] >= iXBegin && iTime[i+1] >= iXBegin)
							g.drawLine(iTime[i], iProduction[i], iTime[i+1], iProduction[i+1]);
				}
				g.setFont(new Font("Monospaced", Font.BOLD, 12));
				// Legend entries stack upward from iYBegin-40 in 15 px rows: wells, daily,
				// monthly, annual. Each entry's offset counts the switched-on entries nearer the
				// plot. Example: with wells and daily on and monthly off, Annual goes at
				// iYBegin-70.
				iTmp		= 15*(iWellsCurve+i365Avg+i12Avg);
				// Legend x positions use iWidth alone, so with iXBegin 75 the sample line ends 110
				// px left of the plot's right edge and the text starts 105 px left of it.
				g.drawLine(iWidth-50, iYBegin-(40+iTmp), iWidth-35, iYBegin-(40+iTmp));
				g.drawString("Annual", iWidth-30, iYBegin-(40+iTmp));
			}
		}

		/**
		 * Draws each raw point as a 4 by 4 square centred on it, omitting points outside the plot.
		 * Its legend row is iYBegin-25 with the decline curve off and iYBegin-10 with it on, so it
		 * never overlaps the decline entry.
		 */
		public void drawRawProductionVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			int iTmp = 0;

			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Raw Data Points
				for (i = 0; i < stPlot.iRawRows; i++)
				{
					if (iRawData[i] <= iHeight+iYBegin && iRawData[i] >= iYBegin && iRawTime[i] <= iWidth+iXBegin && iRawTime[i] >= iXBegin)
						g.fillRect(iRawTime[i]-2, iRawData[i]-2, 4, 4);
				}
				g.setFont(new Font("Monospaced", Font.BOLD, 12));
				iTmp		= 15*(iDeclineCurve);
				// The legend square sits about 5 px above the text baseline so it lines up with
				// the lettering.
				g.fillRect((iWidth+4)-50, (iYBegin-25+iTmp)-5, 4, 4);
				g.drawString("Raw Data", iWidth-30, iYBegin-25+iTmp);
			}
		}

		public void drawMonthlyAvgVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			int iTmp = 0;

			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Monthly Average Curve
				for (i = 0; i < stPlot.iRows - 1; i++)
				{
					if (iMonthlyAvg[i] <= iHeight+iYBegin && iMonthlyAvg[i+1] <= iHeight+iYBegin && iMonthlyAvg[i] >= iYBegin && iMonthlyAvg[i+1] >= iYBegin)
						if (iTime[i] <= iWidth+iXBegin && iTime[i+1] <= iWidth+iXBegin && iTime[i] >= iXBegin && iTime[i+1] >= iXBegin)
							g.drawLine(iTime[i], iMonthlyAvg[i], iTime[i+1], iMonthlyAvg[i+1]);
				}
				g.setFont(new Font("Monospaced", Font.BOLD, 12));
				// Only the well and daily entries can sit nearer the plot than this one.
				iTmp		= 15*(iWellsCurve+i365Avg);
				g.drawLine(iWidth-50, iYBegin-(40+iTmp), iWidth-35, iYBegin-(40+iTmp));
				g.drawString("Monthly Average", iWidth-30, iYBegin-(40+iTmp));
			}
		}

		public void drawDailyAvgVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			int iTmp = 0;

			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Daily Average Curve
				for (i = 0; i < stPlot.iRows - 1; i++)
				{
					if (iDailyAvg[i] <= iHeight+iYBegin && iDailyAvg[i+1] <= iHeight+iYBegin && iDailyAvg[i] >= iYBegin && iDailyAvg[i+1] >= iYBegin)
						if (iTime[i] <= iWidth+iXBegin && iTime[i+1] <= iWidth+iXBegin && iTime[i] >= iXBegin && iTime[i+1] >= iXBegin)
							g.drawLine(iTime[i], iDailyAvg[i], iTime[i+1], iDailyAvg[i+1]);
				}
				g.setFont(new Font("Monospaced", Font.BOLD, 12));
				// Only the well entry can lift this one.
				iTmp		= 15*(iWellsCurve);
				g.drawLine(iWidth-50, iYBegin-(40+iTmp), iWidth-35, iYBegin-(40+iTmp));
				g.drawString("Daily Average", iWidth-30, iYBegin-(40+iTmp));
			}
		}

		/**
		 * Has no legend entry; the cumulative axis title and labels are blue instead.
		 */
		public void drawCumulativeVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Cumulative Curve
				for (i = 0; i < stPlot.iRows - 1; i++)
				{
					if (iCumulative[i] <= iHeight+iYBegin && iCumulative[i+1] <= iHeight+iYBegin && iCumulative[i] >= iYBegin && iCumulative[i+1] >= iYBegin)
						if (iTime[i] <= iWidth+iXBegin && iTime[i+1] <= iWidth+iXBegin && iTime[i] >= iXBegin && iTime[i+1] >= iXBegin)
							g.drawLine(iTime[i], iCumulative[i], iTime[i+1], iCumulative[i+1]);
				}
			}
		}

		/**
		 * Joins every row without the plot-rectangle test, as setWellData keeps each Y between the
		 * top and bottom edges. Each point is labelled with its count 5 px to its right. The last
		 * point, which the loop does not reach, is labelled afterwards in 12 pt.
		 */
		public void drawNumberofWellsVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			int iTmp = stPlot.iRows-1;

			g.setColor(colorTmp);
			if (stPlot != null)
			{
				// Well Curve
				for (i = 0; i < stPlot.iRows-1; i++)
				{
					g.drawLine(iTime[i], iWells[i], iTime[i+1], iWells[i+1]);

					g.setFont(new Font("Serif", Font.BOLD, 9));
					g.drawString(""+stPlot.iSources[i], iTime[i]+5, iWells[i]);
				}
				g.setFont(new Font("Monospaced", Font.BOLD, 12));
				g.drawString(""+stPlot.iSources[iTmp], iTime[iTmp]+5, iWells[iTmp]);
				// The well entry is fixed at iYBegin-40, the row nearest the plot in the stacked
				// legend.
				g.drawLine(iWidth-50, iYBegin-40, iWidth-35, iYBegin-40);
				g.drawString("Number of Wells", iWidth-30, iYBegin-40);
			}
		}

		/**
		 * Draws the iDeclineRows points from setDeclineData with the same skip-if-outside rule;
		 * its legend row at iYBegin-25 is drawn even when there are no points.
		 */
		public void drawDeclineVsTimeCurves(Graphics g, Color colorTmp)
		{
			int i = 0;
			g.setColor(colorTmp);
			for (i = 0; i < iDeclineRows - 1; i++)
			{
				if (iDecline[i] <= iHeight+iYBegin && iDecline[i+1] <= iHeight+iYBegin && iDecline[i] >= iYBegin && iDecline[i+1] >= iYBegin)
					if (iDeclineTime[i] <= iWidth+iXBegin && iDeclineTime[i+1] <= iWidth+iXBegin && iDeclineTime[i] >= iXBegin && iDeclineTime[i+1] >= iXBegin)
						g.drawLine(iDeclineTime[i], iDecline[i], iDeclineTime[i+1], iDecline[i+1]);
			}
			g.setFont(new Font("Monospaced", Font.BOLD, 12));
			g.drawLine(iWidth-50, iYBegin-25, iWidth-35, iYBegin-25);
			g.drawString("Decline Curve", iWidth-30, iYBegin-25);
		}

		/**
		 * Writes the decline summary below the plot in two columns, only when Qi, Qi_year, Qt and
		 * Qt_year are all positive. The left column starts 5 px from the canvas edge and 45 px
		 * below the plot. The right column starts 350 px into the plot, 12 px lower. Limit and
		 * reserve lines need Qf and Qf_year positive too.
		 */
		public void drawDeclineData(Graphics g, Color colorTmp)
		{
			final int	iRowTmp		= 18;
			final int	iTab		= 0;
			String	sTextTmp	= null;
			String	sUnitsTmp	= null;
			String	sRateTmp	= null;
			int	iTmp		= 0;

			g.setFont(new Font("Serif", Font.BOLD, 13));
			g.setColor(colorTmp);
			if (stDecline != null)
			{
				// The method name and units are looked up in declineStruct arrays by iMethod and
				// iProduct, so both must be valid indexes.
				sTextTmp 		= declineStruct.METHOD[stDecline.iMethod];
				sUnitsTmp		= declineStruct.UNITS[iProduct];
				iTmp	 		= stDecline.iRate;

				// Year is the fallback for any iRate other than DAILY or MONTHLY.
				sRateTmp		= new String("Year");
				if (iTmp == MONTHLY)
					sRateTmp	= new String("Month");
				if (iTmp == DAILY)
					sRateTmp	= new String("Day");

				double Qi		= stDecline.Qi;
				int Qi_year		= stDecline.Qi_year;
				double Qt		= stDecline.Qt;
				int Qt_year		= stDecline.Qt_year;
				double dTmp		= stDecline.decline;
				double K		= stDecline.K;
				double N		= stDecline.n;
				double Qf		= stDecline.Qf;
				int Qf_year		= stDecline.Qf_year;
				// Cumulative, EUR and remaining reserves are truncated to whole numbers, while Qf
				// and the decline percentage print as full doubles.
				String sCUMMa		= new String("" + (int)stDecline.CUMM_A);
				String sCUMMc		= new String("" + (int)stDecline.CUMM_C);
				String sEUR		= new String("" + (int)stDecline.EUR);
				String sRR		= new String("" + (int)stDecline.RR);

				if (Qi > 0 && Qi_year > 0 && Qt > 0 && Qt_year > 0)
				{
					int iOffsetX = iXBegin-70 + iTab;
					int iOffsetY = iYBegin+iHeight+45;
					g.drawString(sTextTmp + "   (K,n) = (" + K + ", " + N + ")", iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					g.drawString("  Initial Production " + sRateTmp + " Rate (Qi): " + (int) Qi + " " + sUnitsTmp + " at " + Qi_year, iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					g.drawString("  Present Production " + sRateTmp + " Rate (Qt): " + (int) Qt + " " + sUnitsTmp + " at " + Qt_year, iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					g.drawString("  Decline Rate (De): " + dTmp + " % Per Year", iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					if (Qf > 0 && Qf_year > 0)
					{
						g.drawString("  Economic Limit " + sRateTmp + " Rate (Qf): " + Qf + " " + sUnitsTmp + " at " + Qf_year, iOffsetX, iOffsetY);
						iOffsetY += iRowTmp;
					}

					iOffsetX = iXBegin+350 + iTab;
					iOffsetY = iYBegin+iHeight+57;
					g.drawString("Cumulative to Data: " + sCUMMa + " " + sUnitsTmp, iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					g.drawString("          Computed: " + sCUMMc + " " + sUnitsTmp, iOffsetX, iOffsetY);
					iOffsetY += iRowTmp;
					if (Qf > 0 && Qf_year > 0)
					{
						g.drawString("Cumulative at Limit: " + sEUR + " " + sUnitsTmp, iOffsetX, iOffsetY);
						iOffsetY += iRowTmp;
						g.drawString("Remaining Reserves: " + sRR + " " + sUnitsTmp, iOffsetX, iOffsetY);
						iOffsetY += iRowTmp;
					}
				}
			}
		}

		/**
		 * Draws in layers: X title and grid, Y titles and grids for the chosen series, the main
		 * curves, then the switched-on overlays. Overlays go in a fixed order, raw points,
		 * monthly, daily, wells and decline, so later layers paint over earlier ones.
		 */
		public void drawDataVsTime(Graphics g, int iY)
		{
			drawXLabels(g);
			drawTimeAxisGrid(g);

			switch (iY)
			{
				// NONE draws only the production title and grid, so only the overlays below appear
				// as data.
				case NONE:
					drawYLabels(g, PRODUCTION);
					if (stPlot.iYLog == _LOG)
						drawLogYAxisGrid(g, PRODUCTION);
					else
						drawLinearYAxisGrid(g, PRODUCTION);
					break;

				case PRODUCTION:
					drawYLabels(g, PRODUCTION);
					if (stPlot.iYLog == _LOG)
						drawLogYAxisGrid(g, PRODUCTION);
					else
						drawLinearYAxisGrid(g, PRODUCTION);
					drawProductionVsTimeCurves(g, Color.black);
					break;

				// The production title and grid are still drawn on the left; both axes share one
				// scale.
				case CUMULATIVE:
					drawYLabels(g, PRODUCTION);
					drawYLabels(g, CUMULATIVE);
					if (stPlot.iYLog == _LOG)
					{
						drawLogYAxisGrid(g, PRODUCTION);
						drawLogYAxisGrid(g, CUMULATIVE);
					}
					else
					{
						drawLinearYAxisGrid(g, PRODUCTION);
						drawLinearYAxisGrid(g, CUMULATIVE);
					}
					drawCumulativeVsTimeCurves(g, Color.blue);
					break;

				// Cumulative is drawn after production, so the blue curve lies on top where they
				// cross.
				case BOTH:
					drawYLabels(g, PRODUCTION);
					drawYLabels(g, CUMULATIVE);
					if (stPlot.iYLog == _LOG)
					{
						drawLogYAxisGrid(g, PRODUCTION);
						drawLogYAxisGrid(g, CUMULATIVE);
					}
					else
					{
						drawLinearYAxisGrid(g, PRODUCTION);
						drawLinearYAxisGrid(g, CUMULATIVE);
					}
					drawProductionVsTimeCurves(g, Color.black);
					drawCumulativeVsTimeCurves(g, Color.blue);
					break;

				default:
					break;
			}

			// Raw Data Points
			if (iRawCurve == ON)
				drawRawProductionVsTimeCurves(g, new Color(50, 150, 0));

			// Monthly Avg Curve
			if (i12Avg == ON)
				drawMonthlyAvgVsTimeCurves(g, new Color(62, 200, 62));

			// Daily Avg Curve
			if (i365Avg == ON)
				drawDailyAvgVsTimeCurves(g, new Color(150, 150, 150));

			// Well Curve
			if (iWellsCurve == ON)
				drawNumberofWellsVsTimeCurves(g, Color.red);

			// Decline Curve
			if (iDeclineCurve == ON)
			{
				// The decline summary below the plot follows the same switch as the decline curve.
				drawDeclineVsTimeCurves(g, new Color(180, 90, 0));
				drawDeclineData(g, new Color(180, 90, 0));
			}
		}

		/**
		 * Requests a repaint, which the set...Plot methods, setGrid, setDeclineData(declineStruct)
		 * and setFactor leave to the caller.
		 */
		public void refresh()
		{
			repaint();
		}

		/**
		 * Draws titles first, then the axes and curves for the current iYAxis; everything reads
		 * the precomputed pixel arrays, so no data is rescaled here.
		 */
		@Override
		public void paint(Graphics g)
		{
			drawTitles(g);
			drawDataVsTime(g, iYAxis);
			// The context belongs to the caller, which disposes it.
		}
}
