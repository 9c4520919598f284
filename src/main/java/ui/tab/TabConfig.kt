/*
 * Holds one tab's images, colors, optional trace id and a function that supplies its title.
 */
package ui.tab

class TabConfig(var tabNormalImage: Int, var tabSelectedImage: Int, val tabTitle: () -> String,
                val tabNormalColor: Int, val tabSelectedColor: Int, val traceId: String?)
