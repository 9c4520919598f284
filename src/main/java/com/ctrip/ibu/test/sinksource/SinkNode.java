/*
 * Marks an activity, by name, as a sink. Equality and hash use only the name, so isSinkNode
 * matches any node with the same activity name, including a null name.
 */
package com.ctrip.ibu.test.sinksource;

/*
* Sink点的实现
* */
public class SinkNode implements ISink{
    /*
    * Activity名称
    * */
    public String node;
    public SinkNode(String s){
        node=s;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SinkNode sinkNode = (SinkNode) o;

        return node != null ? node.equals(sinkNode.node) : sinkNode.node == null;
    }

    @Override
    public int hashCode() {
        return node != null ? node.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SinkNode{" +
                "node='" + node + '\'' +
                '}';
    }
}
